/*
 * Binds a PersonKaiheiModel to a room row: the user nested in the model supplies avatar, headwear,
 * nickname and number text, and the model itself supplies the description and online count.
 * setModel or setVariable stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings snapshots the bits under the lock, reads the model and its nested user with a
 * null check at each level, converts the two numbers to strings and writes all six view properties
 * together. The room id, room master and living views are only located by id and left untouched.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.home.PersonKaiheiModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class ItemKaiheiRoomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These three views have no binding expressions, so they are found by id and placed at
        // slots 6 to 8; slots 0 to 5 come from the layout's binding tags.
        viewIdMap.put(R.id.tv_room_id, 6);
        viewIdMap.put(R.id.tv_room_master, 7);
        viewIdMap.put(R.id.living_view, 8);
    }
    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation; the -1 start is replaced by 0x2 when
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView onlineNumText;
    @NonNull
    public final com.dratavan.cutesound.ui.widget.AvatarView avatarView;
    @NonNull
    public final android.widget.TextView roomIdText;
    @NonNull
    public final android.widget.TextView erbanNoText;
    @NonNull
    public final android.widget.ImageView livingView;
    @NonNull
    public final android.widget.TextView roomMasterText;
    @NonNull
    public final android.widget.TextView nickText;
    // variables
    @Nullable
    private PersonKaiheiModel model;

    public ItemKaiheiRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 9 matches indices 0 through 8 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.descriptionText = (android.widget.TextView) bindings[2];
        // Clears the binding tag on each view reached through one; views found by id carry no such
        // tag and are not cleared.
        this.descriptionText.setTag(null);
        this.onlineNumText = (android.widget.TextView) bindings[5];
        this.onlineNumText.setTag(null);
        this.avatarView = (com.dratavan.cutesound.ui.widget.AvatarView) bindings[1];
        this.avatarView.setTag(null);
        this.roomIdText = (android.widget.TextView) bindings[6];
        this.erbanNoText = (android.widget.TextView) bindings[3];
        this.erbanNoText.setTag(null);
        this.livingView = (android.widget.ImageView) bindings[8];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roomMasterText = (android.widget.TextView) bindings[7];
        this.nickText = (android.widget.TextView) bindings[4];
        this.nickText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false without touching the
        // model.
        if (44 == variableId) {
            setModel((PersonKaiheiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable PersonKaiheiModel model) {
        // The model is stored outside the lock; only the flag update is guarded, and the rebind
        // request is what makes the new value appear.
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that a setModel arriving during this pass
            // leaves its bit set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        PersonKaiheiModel model = this.model;
        // model.userGeneralVo.nick
        String modelUserGeneralVoNick = null;
        // String.valueOf(model.userGeneralVo.erbanNo)
        String modelUserGeneralVoErbanNoJavaLangString = null;
        // String.valueOf(model.onlineNum)
        String modelOnlineNumJavaLangString = null;
        // model.text
        String modelText = null;
        // model.userGeneralVo.userHeadwear
        HeadWearInfo modelUserGeneralVoUserHeadwear = null;
        // model.userGeneralVo
        UserInfo modelUserGeneralVo = null;
        // model.onlineNum
        int modelOnlineNum = 0;
        // model.userGeneralVo.avatar
        String modelUserGeneralVoAvatar = null;
        // model.userGeneralVo.erbanNo
        long modelUserGeneralVoErbanNo = 0;

        // Mask 0x3 covers both the model bit and the invalidation bit, so either reason rewrites
        // every view; with only 0x1 set, 0x1 & 0x3 = 1 and the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the user stays null, the online count stays 0 and the text
                // stays null.
                if (model != null) {
                    // read model.userGeneralVo
                    modelUserGeneralVo = model.getUserGeneralVo();
                    // read model.onlineNum
                    modelOnlineNum = model.getOnlineNum();
                    // read model.text
                    modelText = model.getText();
                }

                // Runs even when the model was null, because the user is then null and this check
                // skips it, leaving every user field at its default.
                if (modelUserGeneralVo != null) {
                    // read model.userGeneralVo.nick
                    modelUserGeneralVoNick = modelUserGeneralVo.getNick();
                    // read model.userGeneralVo.userHeadwear
                    modelUserGeneralVoUserHeadwear = modelUserGeneralVo.getUserHeadwear();
                    // read model.userGeneralVo.avatar
                    modelUserGeneralVoAvatar = modelUserGeneralVo.getAvatar();
                    // read model.userGeneralVo.erbanNo
                    modelUserGeneralVoErbanNo = modelUserGeneralVo.getErbanNo();
                }

                // read String.valueOf(model.userGeneralVo.erbanNo)
                modelUserGeneralVoErbanNoJavaLangString = java.lang.String.valueOf(modelUserGeneralVoErbanNo);
                // read String.valueOf(model.onlineNum)
                modelOnlineNumJavaLangString = java.lang.String.valueOf(modelOnlineNum);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model or user both numbers stay 0, so the number and online count texts
            // show "0" rather than blank, while avatar, headwear, nickname and description are
            // written as nulls.
            com.dratavan.cutesound.bindadapter.ViewAdapter.setAvatarUrl(this.avatarView, modelUserGeneralVoAvatar);
            // The trailing numeric arguments are fixed at zero, so only the headwear object varies
            // with the model.
            com.dratavan.cutesound.bindadapter.ViewAdapter.setHeadWearAndLive(this.avatarView, modelUserGeneralVoUserHeadwear, 0L, 0, 0, 0, 0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, modelText);
            // Example: an online count of 15 reaches the view as the string "15" produced by
            // String.valueOf.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.onlineNumText, modelOnlineNumJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.erbanNoText, modelUserGeneralVoErbanNoJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickText, modelUserGeneralVoNick);
        }
    }
}
