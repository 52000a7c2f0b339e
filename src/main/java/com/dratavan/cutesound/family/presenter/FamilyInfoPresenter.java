/*
 * Sends changes to the current family's settings through FamilyModel. Each call hands back a
 * Single of the response's String data, after RxHelper.handleBeanData. Join verification is
 * switched directly. A new name or icon goes to the unchecked-info endpoint along with the old
 * value, as a change to be reviewed.
 */
package com.dratavan.cutesound.family.presenter;

import com.dratavan.cutesound.family.contract.view.FamilyInfoView;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.xchat_android_core.family.bean.SimpleFamilyInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.BaseMvpPresenter;

import io.reactivex.Single;

/**
 * Changes of the current family's settings: join verification, and name and icon (sent for
 * review).
 */
public class FamilyInfoPresenter extends BaseMvpPresenter<FamilyInfoView> {

    /**
     * true sends verifyType 1, false sends 0.
     */
    public Single<String> changeVerifyType(boolean verify) {
        return FamilyModel.getInstance().verifyJoin(family().getFamilyId(), verify ? 1 : 0)
                .compose(RxHelper.<String>handleBeanData());
    }

    public Single<String> changeFamilyName(String name) {
        // Info type 2 marks a name change; the current name goes along as oldContent.
        return FamilyModel.getInstance().applyUncheckedInfo(name, family().getFamilyId(), 2, family().getFamilyName())
                .compose(RxHelper.<String>handleBeanData());
    }

    public Single<String> changeFamilyIcon(String iconUrl) {
        // Info type 1 marks an icon change; the current icon goes along as oldContent.
        return FamilyModel.getInstance().applyUncheckedInfo(iconUrl, family().getFamilyId(), 1, family().getIcon())
                .compose(RxHelper.<String>handleBeanData());
    }

    /**
     * Read from FamilyModel on every call, so it is null until updateCurrentFamily has been given
     * a family, and the methods above need one.
     */
    private SimpleFamilyInfo family() {
        return FamilyModel.getInstance().getCurrentFamily();
    }
}
