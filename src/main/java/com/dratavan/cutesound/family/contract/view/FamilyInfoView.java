package com.dratavan.cutesound.family.contract.view;

/**
 * The family settings screen as its presenter sees it.
 */
public interface FamilyInfoView {
}
