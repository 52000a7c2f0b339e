/*
 * Stand-in for the NIM UIKit utilities (not served): only the members the project calls.
 */
package com.netease.nim.uikit.common.antispam;

/** Posted when a message is refused for its words. */
public class AntiSpamEvent {
}
