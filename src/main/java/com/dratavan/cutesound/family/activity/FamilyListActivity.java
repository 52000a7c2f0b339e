/*
 * Searchable list of families. Each change to the search box text reloads the list through
 * MyFamilyListViewModel, using that text as the keyword. Tapping a row opens MyFamilyActivity for
 * the tapped family.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ActivityFamilyListBinding;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.family.adapter.FamilyAdapter;
import com.dratavan.cutesound.family.viewmodel.MyFamilyListViewModel;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;

@ContentLayout(R.layout.activity_family_list)
public class FamilyListActivity extends BaseVmActivity {
    /**
     * Holds only the latest load, because loadFamilies clears it before starting another.
     */
    io.reactivex.disposables.CompositeDisposable compositeDisposable;
    FamilyAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, FamilyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected MyFamilyListViewModel creatModel() {
        return new MyFamilyListViewModel();
    }

    @Override
    protected void init() {
        initTitleBar("家族榜单");
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

        adapter = new FamilyAdapter(R.layout.item_family_rank, 25);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            List<MyFamilyInfo> list = adapter1.getData();
            // Opens the family page with false and the tapped family taken from the adapter's data
            // at that position.
            MyFamilyActivity.start(FamilyListActivity.this, false, list.get(position));
        });
        ((ActivityFamilyListBinding) mBinding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityFamilyListBinding) mBinding).recyclerView.setAdapter(adapter);
        // The first load uses an empty keyword.
        loadFamilies("");

        ((ActivityFamilyListBinding) mBinding).searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, deletions included, so clearing the box reloads with an
                // empty keyword.
                loadFamilies(editable.toString());
            }
        });
    }

    private void loadFamilies(String familyName) {
        // clear cancels the previous search before a new one starts, so a slow earlier response
        // cannot overwrite results for the latest text; unlike dispose, it leaves the container
        // usable.
        compositeDisposable.clear();
        ((MyFamilyListViewModel) getViewModel()).setKeyword(familyName);
        compositeDisposable.add(((MyFamilyListViewModel) getViewModel()).loadData(false).subscribe((familyListItems -> {
            if (ListUtils.isEmpty(familyListItems)) {
                showNoData();
            } else {
                hideStatus();
            }
        })));
    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
