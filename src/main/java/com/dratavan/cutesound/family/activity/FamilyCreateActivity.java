/*
 * Runs the family creation application as two steps, each a fragment shown in one container. init
 * clears the shared FamilyCreateViewModel singleton, removes step fragments the system restored,
 * and shows step one. The steps move between each other by calling switchFragment with 0 or 1. The
 * singleton is reset again in onDestroy, so a later visit starts from empty input.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ActivityFamilyCreatBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.family.viewmodel.FamilyCreateViewModel;
import com.dratavan.cutesound.family.fragment.FamilyCreatFragment2;
import com.dratavan.cutesound.family.fragment.FamilyCreatFragment1;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

/**
 * <p>
 * 家族-申请创建家族
 */
@ContentLayout(R.layout.activity_family_creat)
public class FamilyCreateActivity extends BaseVmActivity<ActivityFamilyCreatBinding, BaseViewModel> {

    private FamilyCreatFragment1 firstFragment;
    private FamilyCreatFragment2 secondFragment;
    private FragmentManager fragmentManager;
    /**
     * Starts as a bare Fragment that is never added, so the first switchFragment has something to
     * hide and the identity check never matches a real step.
     */
    private Fragment currentFragment = new Fragment();

    public static void start(Context context) {
        Intent intent = new Intent(context, FamilyCreateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    protected void init() {
        FamilyCreateViewModel.getInstance().reset();
        initTitleBar("创建家族申请");
        fragmentManager = getSupportFragmentManager();
        firstFragment = new FamilyCreatFragment1();
        secondFragment = new FamilyCreatFragment2();
        // Steps restored with a recreated screen are removed: their input was reset above.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored.getId() == R.id.family_creat_fragment) {
                fragmentManager.beginTransaction().remove(restored).commitNow();
            }
        }
        switchFragment(0);
        setSwipeBackEnable(false);
    }

    /**
     * Shows step 0 or 1 and hides the current one in a single transaction; any other position, or
     * the step already shown, does nothing. A step is added to the container the first time and
     * only shown after that, so its views and input stay alive while hidden. Example: 0 adds step
     * one, 1 hides it and adds step two, and 0 again hides step two and shows step one.
     */
    public void switchFragment(int position) {
        Fragment toSwitchFragment = new Fragment();
        switch (position) {
            case 0:
                toSwitchFragment = firstFragment;
                break;
            case 1:
                toSwitchFragment = secondFragment;
                break;
            default:
                return;
        }
        if (currentFragment != toSwitchFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            currentFragment = toSwitchFragment;
            if (!toSwitchFragment.isAdded()) {
                //首次加载的话，调用add方法
                transaction.add(R.id.family_creat_fragment, toSwitchFragment).show(toSwitchFragment).commit();
            } else {
                transaction.show(toSwitchFragment).commit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FamilyCreateViewModel.getInstance().reset();
    }
}
