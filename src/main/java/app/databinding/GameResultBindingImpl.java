/*
 * Concrete binding for the game-result page. Each setter stores its variable, sets its bit in
 * dirtyFlags and asks for a rebind; executeBindings later reads and clears those bits and updates
 * only the affected views. Bit 0b1 marks the game result, 0b10 the visible flag and 0b100 a full
 * invalidation, which the constructor triggers so the first pass binds everything. The game result
 * supplies four resource ids for the three images and the title, while the visible flag shows or
 * hides the animation and dims the other views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingGameResult;

public class GameResultBindingImpl extends GameResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; every slot in the bindings array is filled from the layout's
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // pending rebind flags
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public GameResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 6 slots: 0 is the root ConstraintLayout, 1 firstImage, 2
        // titleText, 3 secondImage, 4 thirdImage and 5 animationView, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GameResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable fields.
        super(bindingComponent, root, 0
                // views
                , (LottieAnimationView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[3],
                (ImageView) bindings[4], (TextView) bindings[2]);
        // views

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views leaves them untagged once
        // the references are held.
        this.mboundView0.setTag(null);
        this.animationView.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.titleText.setTag(null);
        // Links the root view to this binding so the library can find the binding from the view.
        setRootTag(root);
        // Must run last: it marks every binding dirty and schedules the first executeBindings only
        // after all view fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with the full-invalidation bit, which both checks in
            // executeBindings include.
            dirtyFlags = 0b100L;
        }

        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1L starting value, counts as pending work.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int index) {
        // Nothing is observed, so no field change ever triggers a rebind.
        switch (fieldId) {
        }
        return false;
    }
        @Override
    public void setVisible(@Nullable Boolean _visible) {
        this.mVisible = _visible;
        // The bit is set under the lock because executeBindings reads and clears dirtyFlags under
        // the same lock.
        synchronized(this) {
            dirtyFlags |= 0b10L;
        }
        // Id 1 is the same id that setVariable maps back to setVisible.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setGameResult(@Nullable OnboardingGameResult _gameResult) {
        this.mGameResult = _gameResult;
        synchronized(this) {
            dirtyFlags |= 0b1L;
        }
        // Id 23 is the same id that setVariable maps back to setGameResult.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the field together means a setter that runs during this
        // pass sets fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnboardingGameResult gameResult = this.mGameResult;
        int gameResultPageTitle = 0;
        int gameResultPageImage = 0;
        int gameResultPageImage2 = 0;
        int gameResultPageImageText = 0;
        int visibleViewVISIBLEViewGONE = 0;
        float visibleF09F10 = 0f;
        Boolean visible = this.mVisible;
        boolean visibleBoolean0 = false;

        // 0b101 matches a new game result or a full invalidation. When gameResult is null, all
        // four ids keep their default 0, and those zeros are what the later block passes to the
        // views.
        if ((dirtyFlags & 0b101L) != 0) {



                if (gameResult != null) {
                    // read gameResult.pageTitle
                    gameResultPageTitle = gameResult.getPageTitle();
                    // read gameResult.pageImage
                    gameResultPageImage = gameResult.getPageImage();
                    // read gameResult.pageImage2
                    gameResultPageImage2 = gameResult.getPageImage2();
                    // read gameResult.pageImageText
                    gameResultPageImageText = gameResult.getPageImageText();
                }
        }
        // 0b110 matches a new visible value or a full invalidation. safeUnbox turns a null Boolean
        // into false, so null behaves like false: the animation becomes GONE and the alpha is 1.
        // True gives VISIBLE and an alpha of 0.9 on the images and title.
        if ((dirtyFlags & 0b110L) != 0) {


                // read safeUnbox(visible)
                visibleBoolean0 = safeUnbox(visible);
            if((dirtyFlags & 0b110L) != 0) {
                if(visibleBoolean0) {
                        dirtyFlags |= 0b1010000L;
                }
                else {
                        dirtyFlags |= 0b101000L;
                }
            }
                // read safeUnbox(visible) ? View.VISIBLE : View.GONE
                visibleViewVISIBLEViewGONE = ((safeUnbox(visible)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(visible) ? 0.9f : 1f
                visibleF09F10 = ((safeUnbox(visible)) ? (0.9f) : (1f));
        }
        if ((dirtyFlags & 0b110L) != 0) {

            this.animationView.setVisibility(visibleViewVISIBLEViewGONE);
        // View.setAlpha exists from API level 11, so older devices skip the dimming.
        if(getBuildSdkInt() >= 11) {

            this.firstImage.setAlpha(visibleF09F10);
            this.secondImage.setAlpha(visibleF09F10);
            this.thirdImage.setAlpha(visibleF09F10);
            this.titleText.setAlpha(visibleF09F10);
        }
        }
        if ((dirtyFlags & 0b101L) != 0) {

            // thirdImage takes the id from getPageImageText, while the first two images use
            // getPageImage and getPageImage2.
            this.firstImage.setImageResource(gameResultPageImage);
            this.secondImage.setImageResource(gameResultPageImage2);
            this.thirdImage.setImageResource(gameResultPageImageText);
            this.titleText.setText(gameResultPageTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setVisible((Boolean) variable);
        } else if (23 == variableId) {
            setGameResult((OnboardingGameResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
