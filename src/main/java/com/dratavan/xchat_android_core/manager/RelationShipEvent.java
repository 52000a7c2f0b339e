/*
 * Plain holder for events on IMNetEaseManager's relationShipEvents subject; its fields stay public
 * and mutable after construction.
 */
package com.dratavan.xchat_android_core.manager;

import java.util.List;

/**
 * 好友关系变化: event 2 为好友列表更新, accounts 为变化的账号
 */
public class RelationShipEvent {
    public int event;
    public List<String> accounts;

    public RelationShipEvent(int event, List<String> accounts) {
        this.event = event;
        this.accounts = accounts;
    }
}
