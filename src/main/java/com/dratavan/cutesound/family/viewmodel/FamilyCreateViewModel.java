package com.dratavan.cutesound.family.viewmodel;

import android.text.TextUtils;

import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.file.FileModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * What the two steps of creating a family enter, shared by both: the name and icon of step one,
 * the intro, member count and pictures of step two.
 */
public class FamilyCreateViewModel extends BaseViewModel {

    private static final FamilyCreateViewModel INSTANCE = new FamilyCreateViewModel();

    public String familyName;
    public String avatarPath;
    public String screenshotPath;
    public String announcement;
    public int joinMode;
    public ArrayList<String> avatarPaths;
    public ArrayList<String> screenshotPaths;

    public static FamilyCreateViewModel getInstance() {
        return INSTANCE;
    }

    private FamilyCreateViewModel() {
        reset();
    }

    public void reset() {
        familyName = "";
        avatarPath = "";
        screenshotPath = null;
        announcement = "";
        joinMode = 0;
        avatarPaths = new ArrayList<>();
        screenshotPaths = new ArrayList<>();
    }

    /**
     * Uploads the icon and the pictures (their scaled copies where there is one), then applies to
     * create the family with their URLs.
     */
    public Single<ServiceResult<String>> createFamily(List<String> pictures, List<String> scaledPictures) {
        List<String> uploads = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            String scaled = i < scaledPictures.size() ? scaledPictures.get(i) : null;
            uploads.add(TextUtils.isEmpty(scaled) ? pictures.get(i) : scaled);
        }
        String icon = TextUtils.isEmpty(screenshotPath) ? avatarPath : screenshotPath;
        return FileModel.get().uploadFile(icon)
                .flatMap(iconUrl -> Observable.fromIterable(uploads)
                        .concatMapSingle(path -> FileModel.get().uploadFile(path))
                        .toList()
                        .flatMap(urls -> FamilyModel.getInstance().applyFamilyCreate(iconUrl, familyName,
                                joinMode, announcement, new Gson().toJson(urls))));
    }
}
