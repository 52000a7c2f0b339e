/*
 * Supplies family records to the list loading in BaseListViewModel: getSingle asks FamilyModel for
 * the list that matches the stored keyword, which starts as an empty string.
 */
package com.dratavan.cutesound.family.viewmodel;

import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

import java.util.List;

import io.reactivex.Single;

/**
 * Families whose name or id holds the key word.
 */
public class MyFamilyListViewModel extends BaseListViewModel<MyFamilyInfo> {

    private String keyword = "";

    /**
     * Only stores the word, and the next getSingle call picks it up, so set it before loading.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Single<ServiceResult<List<MyFamilyInfo>>> getSingle() {
        return FamilyModel.getInstance().getFamilyList(keyword);
    }
}
