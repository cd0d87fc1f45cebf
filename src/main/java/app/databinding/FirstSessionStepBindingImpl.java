/*
 * Binds a six-step onboarding screen with an image to two variables. The view model's live game
 * supplies each step's text, its selected state and its next-step flag. The game variable supplies
 * each step's box drawables, its text colors and the page image. Setters and the live-data
 * callback record what changed as bits in mDirtyFlags and request a rebind. executeBindings() then
 * takes and clears those bits under the lock and rewrites only the view properties whose inputs
 * changed. Each step view has its own StepClickListener, whose onClick forwards that step's list
 * index, 0 to 5, to the current click handler.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.StepClickListener;
import app.resources.ViewIds;
import viewmodel.OnboardingViewModel;
import com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingGame;
import com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingGameFragment;
import com.fenleno.coding.education.ui.onboarding.firstsession.Step;

import java.util.List;

/**
 * Implements StepClickListener.Listener so that each of the six callbacks built in the constructor
 * calls back into onClick with the source id it was created with.
 */
public class FirstSessionStepBindingImpl extends OnboardingGameBinding implements StepClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for the four views reached only by id. The
     * slots 8 to 11 must match the casts in the private constructor; for example, the view with
     * ViewIds.text_code lands in bindings[11] and is cast to TextView there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.btn_skip, 8);
        sViewsWithIds.put(ViewIds.view2, 9);
        sViewsWithIds.put(ViewIds.linearLayout15, 10);
        sViewsWithIds.put(ViewIds.text_code, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // click listeners, one per step text
    @Nullable
    private final android.view.View.OnClickListener mClickCallback1;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback5;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback6;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback3;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback4;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback2;

    // 0x1 game live data, 0x2 gameState, 0x4 game, 0x10 click handler, 0x20 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the tree under root into a 12-slot array, which the
     * private constructor then unpacks into typed view fields.
     */
    public FirstSessionStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of slots. Indices 8 to 11 come from sViewsWithIds, and mapBindings
        // fills the others from the binding tags carried by the layout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FirstSessionStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 holds the live game registered in
        // executeBindings(). The casts follow the base class's parameter order, not the slot
        // order. For example, bindings[3] is passed before bindings[2], so any layout change must
        // keep both in step.
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[1]
            , (TextView) bindings[11]
            , (View) bindings[9]
            );
        // These views were found through their binding tags during mapping, so the tags are reset
        // to null once the views are held in fields.
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.gameIcon.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mClickCallback1 = new StepClickListener(this, 1);
        mClickCallback5 = new StepClickListener(this, 5);
        mClickCallback6 = new StepClickListener(this, 6);
        mClickCallback3 = new StepClickListener(this, 3);
        mClickCallback4 = new StepClickListener(this, 4);
        mClickCallback2 = new StepClickListener(this, 2);
        // Runs last, after every field is assigned, so that the first pass has all views and
        // callbacks ready. It marks everything dirty, so that pass fills every view.
        invalidateAll();
    }

    /**
     * Stays true from construction until executeBindings() clears the flags. The initial -1 has every bit set,
     * and invalidateAll() then narrows it to 0x20.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock is shared with the setters, onChangeGameLiveData and executeBindings(), which
        // all read-modify-write mDirtyFlags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all flags with just 0x20 instead of OR-ing them in. Every top-level mask in executeBindings()
     * contains 0x20, so the next pass rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        // requestRebind schedules a pass rather than running executeBindings() here, so several
        // invalidations before the next pass are handled together.
        requestRebind();
    }

    /**
     * Stores the view model and sets bit 0x2, which lies in the 0x27 and 0x23 masks. The next pass
     * therefore re-reads the model's live game and re-registers its observer. It also rebinds step
     * texts, alpha, enabled state and the next-step styling. The page image stays, since 0x2 is
     * outside 0x24.
     */
    @Override
    public void setGameState(@Nullable OnboardingViewModel GameState) {
        this.gameState = GameState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 20 is the same id that setVariable checks for this variable, so observers of this
        // binding see the change under that id.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which lies in 0x27 and 0x24 but not in 0x23. A new game therefore reloads
     * boxes, text colors and the page image but leaves texts, alpha and enabled state as they
     * were. Which box and color each step gets is still decided by the next-step flags of the view
     * model's live game, not by this game.
     */
    @Override
    public void setGame(@Nullable OnboardingGame Game) {
        this.game = Game;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 23 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * onClick reads gameStep at click time, so a new handler applies from the next click without a
     * rebind. No mask in executeBindings() includes the 0x10 bit.
     */
    @Override
    public void setClickHandler(@Nullable OnboardingGameFragment.StepClickHandler ClickHandler) {
        // The handler is stored in the field named gameStep, which is the field every onClick case
        // reads.
        this.gameStep = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observed local field reports a change. Only slot 0, the live game, is ever
     * registered. Returning true tells the caller that a rebind is needed; any other slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGameLiveData((androidx.lifecycle.MutableLiveData<com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingGame>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change of the whole live-data value. Other ids return false and leave
     * the flags alone. Bit 0x1 lies in 0x23 and 0x27 but not in 0x24, so a new live value re-reads
     * texts, selection and next-step styling while the page image is kept.
     */
    private boolean onChangeGameLiveData(androidx.lifecycle.MutableLiveData<com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingGame> GameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the value only. No dirty bit is set, so no rebind follows, and executeBindings() never reads it.
     */
    @Override
    public void setSelectedIndex(@Nullable java.lang.Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
    }

    /**
     * Translates the listener's source id into a step index before calling the handler. For
     * example, a tap on textTwo arrives as source 2 and calls onStepClicked(view, 0). The handler
     * is copied into a local and null-checked, so a tap before setClickHandler, or after it was
     * given null, does nothing. An unknown source id falls through to the default case and is
     * ignored.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingGameFragment.StepClickHandler gameStep = this.gameStep;
                boolean gameStepJavaLangObjectNull = false;
                gameStepJavaLangObjectNull = (gameStep) != (null);
                if (gameStepJavaLangObjectNull) {
                    gameStep.onStepClicked(callbackArg_0, 5);
                }
                break;
            }
            case 2: {
                com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingGameFragment.StepClickHandler gameStep = this.gameStep;
                boolean gameStepJavaLangObjectNull = false;
                gameStepJavaLangObjectNull = (gameStep) != (null);
                if (gameStepJavaLangObjectNull) {
                    gameStep.onStepClicked(callbackArg_0, 0);
                }
                break;
            }
            case 3: {
                com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingGameFragment.StepClickHandler gameStep = this.gameStep;
                boolean gameStepJavaLangObjectNull = false;
                gameStepJavaLangObjectNull = (gameStep) != (null);
                if (gameStepJavaLangObjectNull) {
                    gameStep.onStepClicked(callbackArg_0, 3);
                }
                break;
            }
            case 4: {
                com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingGameFragment.StepClickHandler gameStep = this.gameStep;
                boolean gameStepJavaLangObjectNull = false;
                gameStepJavaLangObjectNull = (gameStep) != (null);
                if (gameStepJavaLangObjectNull) {
                    gameStep.onStepClicked(callbackArg_0, 1);
                }
                break;
            }
            case 5: {
                com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingGameFragment.StepClickHandler gameStep = this.gameStep;
                boolean gameStepJavaLangObjectNull = false;
                gameStepJavaLangObjectNull = (gameStep) != (null);
                if (gameStepJavaLangObjectNull) {
                    gameStep.onStepClicked(callbackArg_0, 4);
                }
                break;
            }
            case 6: {
                com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingGameFragment.StepClickHandler gameStep = this.gameStep;
                boolean gameStepJavaLangObjectNull = false;
                gameStepJavaLangObjectNull = (gameStep) != (null);
                if (gameStepJavaLangObjectNull) {
                    gameStep.onStepClicked(callbackArg_0, 2);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Works in three phases. First it reads the live game's steps for text, selection and
     * next-step flags. Next it loads, from the game variable, only the drawables and colors that
     * each step's next-step flag chose. Last it writes the values to the views, each group of
     * writes gated by the mask of its own inputs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both variables are read once into locals, so the whole pass works from one pair even if
        // a setter runs meanwhile.
        OnboardingViewModel gameState = this.gameState;
        OnboardingGame game = this.game;
        boolean nextStep0;
        boolean nextStep1;
        boolean nextStep2;
        boolean nextStep3;
        boolean nextStep4;
        boolean nextStep5;
        int stepTextId0;
        int stepTextId1;
        int stepTextId2;
        int stepTextId3;
        int stepTextId4;
        int stepTextId5;
        float alpha0;
        float alpha1;
        float alpha2;
        float alpha3;
        float alpha4;
        float alpha5;
        boolean enabled0;
        boolean enabled1;
        boolean enabled2;
        boolean enabled3;
        boolean enabled4;
        boolean enabled5;
        // texts, selection and next-step state come from the view model's live game
        if ((dirtyFlags & 0x27L) != 0L) {
            // 0x27 is the live-game, view-model, game and invalidate-all bits. The game bit is
            // included because the next-step flags read here decide which of the game's resources
            // the next block loads.
            androidx.lifecycle.LiveData<OnboardingGame> gameStateGameLiveData;
            if (gameState != null) {
                gameStateGameLiveData = gameState.getGame();
            } else {
                gameStateGameLiveData = null;
            }
            // Observes the current live game in slot 0 and replaces any earlier registration
            // there, so later values arrive through onFieldChange. A null view model passes null,
            // and then no live data is observed in that slot.
            updateLiveDataRegistration(0, gameStateGameLiveData);
            OnboardingGame gameStateGame;
            if (gameStateGameLiveData != null) {
                // getValue is null before the live data holds a value, and in that case all six
                // steps below become null.
                gameStateGame = gameStateGameLiveData.getValue();
            } else {
                gameStateGame = null;
            }
            List<Step> gameStateSteps;
            if (gameStateGame != null) {
                gameStateSteps = gameStateGame.getSteps();
            } else {
                gameStateSteps = null;
            }
            Step step0;
            Step step1;
            Step step2;
            Step step3;
            Step step4;
            Step step5;
            // getFromList returns null for an index outside the list. With a list of four steps,
            // for example, step4 and step5 are null and take the false and 0 fallbacks.
            if (gameStateSteps != null) {
                step3 = androidx.databinding.ViewDataBinding.getFromList(gameStateSteps, 3);
                step0 = androidx.databinding.ViewDataBinding.getFromList(gameStateSteps, 0);
                step1 = androidx.databinding.ViewDataBinding.getFromList(gameStateSteps, 1);
                step4 = androidx.databinding.ViewDataBinding.getFromList(gameStateSteps, 4);
                step5 = androidx.databinding.ViewDataBinding.getFromList(gameStateSteps, 5);
                step2 = androidx.databinding.ViewDataBinding.getFromList(gameStateSteps, 2);
            } else {
                step2 = null;
                step3 = null;
                step0 = null;
                step1 = null;
                step4 = null;
                step5 = null;
            }
            // 0x23 leaves out the game bit, so text ids, alpha and enabled state are only
            // recomputed when the view model, its live value or invalidate-all changes.
            long selectionDirty = dirtyFlags & 0x23L;
            if (selectionDirty != 0L) {
                boolean selected3;
                if (step3 != null) {
                    selected3 = step3.getSelected();
                    stepTextId3 = step3.getStepTextId();
                } else {
                    selected3 = false;
                    stepTextId3 = 0;
                }
                if (selectionDirty != 0L) {
                    // The chosen bits are ORed into the local copy only and never stored back to
                    // mDirtyFlags. The check repeats the outer selectionDirty test.
                    dirtyFlags |= selected3 ? 570425344L : 285212672L;
                }
                boolean selected0;
                if (step0 != null) {
                    selected0 = step0.getSelected();
                    stepTextId0 = step0.getStepTextId();
                } else {
                    selected0 = false;
                    stepTextId0 = 0;
                }
                if ((dirtyFlags & 0x23L) != 0L) {
                    dirtyFlags |= selected0 ? 34816L : 17408L;
                }
                boolean selected1;
                if (step1 != null) {
                    selected1 = step1.getSelected();
                    stepTextId1 = step1.getStepTextId();
                } else {
                    selected1 = false;
                    stepTextId1 = 0;
                }
                if ((dirtyFlags & 0x23L) != 0L) {
                    dirtyFlags |= selected1 ? 9007749010554880L : 4503874505277440L;
                }
                boolean selected4;
                if (step4 != null) {
                    stepTextId4 = step4.getStepTextId();
                    selected4 = step4.getSelected();
                } else {
                    stepTextId4 = 0;
                    selected4 = false;
                }
                if ((dirtyFlags & 0x23L) != 0L) {
                    dirtyFlags |= selected4 ? 35184372089344L : 17592186044672L;
                }
                boolean selected5;
                if (step5 != null) {
                    selected5 = step5.getSelected();
                    stepTextId5 = step5.getStepTextId();
                } else {
                    selected5 = false;
                    stepTextId5 = 0;
                }
                if ((dirtyFlags & 0x23L) != 0L) {
                    dirtyFlags |= selected5 ? 34359738496L : 17179869248L;
                }
                boolean selected2;
                if (step2 != null) {
                    selected2 = step2.getSelected();
                    stepTextId2 = step2.getStepTextId();
                } else {
                    selected2 = false;
                    stepTextId2 = 0;
                }
                if ((dirtyFlags & 0x23L) != 0L) {
                    dirtyFlags |= selected2 ? 8796093030400L : 4398046515200L;
                }
                // a selected step is dimmed and no longer clickable
                alpha3 = selected3 ? 0.3F : 1.0F;
                // Example: a selected step 3 gives alpha3 0.3 and enabled3 false. An unselected
                // step gives 1.0 and true, and a missing step counts as unselected.
                enabled3 = !selected3;
                enabled0 = !selected0;
                alpha0 = selected0 ? 0.3F : 1.0F;
                enabled1 = !selected1;
                alpha1 = selected1 ? 0.3F : 1.0F;
                enabled4 = !selected4;
                alpha4 = selected4 ? 0.3F : 1.0F;
                alpha5 = selected5 ? 0.3F : 1.0F;
                enabled5 = !selected5;
                enabled2 = !selected2;
                alpha2 = selected2 ? 0.3F : 1.0F;
            } else {
                // These zeros are never written to views, because the write group below uses the
                // same 0x23 test and is skipped whenever this branch is taken.
                alpha5 = 0.0F;
                enabled3 = false;
                alpha0 = 0.0F;
                stepTextId3 = 0;
                alpha1 = 0.0F;
                stepTextId0 = 0;
                stepTextId1 = 0;
                alpha4 = 0.0F;
                stepTextId4 = 0;
                enabled5 = false;
                stepTextId5 = 0;
                stepTextId2 = 0;
                alpha2 = 0.0F;
                alpha3 = 0.0F;
                enabled0 = false;
                enabled1 = false;
                enabled4 = false;
                enabled2 = false;
            }
            // The next-step flags are read for every 0x27 change, not just 0x23, so that a game
            // change alone still knows which resource set each step needs.
            if (step3 != null) {
                nextStep3 = step3.getNextStep();
            } else {
                nextStep3 = false;
            }
            if ((dirtyFlags & 0x27L) != 0L) {
                dirtyFlags |= nextStep3 ? 142936511610880L : 71468255805440L;
            }
            if (step0 != null) {
                nextStep0 = step0.getNextStep();
            } else {
                nextStep0 = false;
            }
            if ((dirtyFlags & 0x27L) != 0L) {
                // Worked case for step 0: true ORs 2228224, which is 0x220000, setting the 0x20000
                // and 0x200000 bits that gate the selected text color and box of step 0 below.
                // False ORs 1114112, which is 0x110000, the 0x10000 and 0x100000 bits for the
                // unselected pair.
                dirtyFlags |= nextStep0 ? 2228224L : 1114112L;
            }
            if (step1 != null) {
                nextStep1 = step1.getNextStep();
            } else {
                nextStep1 = false;
            }
            if ((dirtyFlags & 0x27L) != 0L) {
                dirtyFlags |= nextStep1 ? 2148007936L : 1074003968L;
            }
            if (step4 != null) {
                nextStep4 = step4.getNextStep();
            } else {
                nextStep4 = false;
            }
            if ((dirtyFlags & 0x27L) != 0L) {
                dirtyFlags |= nextStep4 ? 562949961809920L : 281474980904960L;
            }
            if (step5 != null) {
                nextStep5 = step5.getNextStep();
            } else {
                nextStep5 = false;
            }
            if ((dirtyFlags & 0x27L) != 0L) {
                dirtyFlags |= nextStep5 ? 2251799947902976L : 1125899973951488L;
            }
            if (step2 != null) {
                nextStep2 = step2.getNextStep();
            } else {
                nextStep2 = false;
            }
            if ((dirtyFlags & 0x27L) != 0L) {
                dirtyFlags |= nextStep2 ? 146028888064L : 73014444032L;
            }
        } else {
            // With no 0x27 bit set, nothing from the live game is needed. Every later write group
            // is gated by a subset of these bits, so none of these defaults reach a view.
            nextStep2 = false;
            nextStep3 = false;
            nextStep0 = false;
            nextStep1 = false;
            nextStep4 = false;
            nextStep5 = false;
            alpha5 = 0.0F;
            alpha0 = 0.0F;
            alpha2 = 0.0F;
            alpha4 = 0.0F;
            alpha1 = 0.0F;
            alpha3 = 0.0F;
            enabled3 = false;
            stepTextId3 = 0;
            stepTextId0 = 0;
            stepTextId1 = 0;
            stepTextId4 = 0;
            enabled5 = false;
            stepTextId5 = 0;
            stepTextId2 = 0;
            enabled0 = false;
            enabled1 = false;
            enabled4 = false;
            enabled2 = false;
        }
        // 0x24 is the game and invalidate-all bits. The page image is read only then and is 0
        // otherwise, and that 0 is never applied, because the image write below checks the same
        // gameDirty.
        long gameDirty = dirtyFlags & 0x24L;
        int pageImage = gameDirty != 0L && game != null ? game.getPageImage() : 0;
        Drawable unselectedBox0;
        Drawable unselectedBox1;
        Drawable unselectedBox2;
        Drawable unselectedBox3;
        Drawable unselectedBox4;
        Drawable unselectedBox5;
        Drawable selectedBox0;
        Drawable selectedBox1;
        Drawable selectedBox2;
        Drawable selectedBox3;
        Drawable selectedBox4;
        Drawable selectedBox5;
        int unselectedTextColor0;
        int unselectedTextColor1;
        int unselectedTextColor2;
        int unselectedTextColor3;
        int unselectedTextColor4;
        int unselectedTextColor5;
        int selectedTextColor0;
        int selectedTextColor1;
        int selectedTextColor2;
        int selectedTextColor3;
        int selectedTextColor4;
        int selectedTextColor5;
        // boxes and text colors come from the game variable
        if ((dirtyFlags & 0xfc333ccff0000L) != 0L) {
            // The wide mask is the union of the branch bits set from the next-step flags. This
            // block therefore runs only when the 0x27 block ran, and for each step it loads only
            // the pair that the step's flag chose.
            List<Step> steps;
            if (game != null) {
                steps = game.getSteps();
            } else {
                steps = null;
            }
            // Step at list index 4, shown by textSix. Its four bits are 0x2000000800000 for the
            // selected box and color, set when nextStep4 is true, and 0x1000000400000 for the
            // unselected pair.
            if ((dirtyFlags & 0x3000000c00000L) != 0L) {
                Step step;
                if (steps != null) {
                    step = androidx.databinding.ViewDataBinding.getFromList(steps, 4);
                } else {
                    step = null;
                }
                if ((dirtyFlags & 0x1000000000000L) != 0L) {
                    int boxRes = step != null ? step.getUnselectedBox() : 0;
                    // Drawables and colors are resolved through the root view's context, so they
                    // follow that context's theme and configuration.
                    unselectedBox4 = ContextCompat.getDrawable(getRoot().getContext(), boxRes);
                } else {
                    unselectedBox4 = null;
                }
                if ((dirtyFlags & 0x400000L) != 0L) {
                    int colorRes = step != null ? step.getUnselectedTextColor() : 0;
                    unselectedTextColor4 = ContextCompat.getColor(getRoot().getContext(), colorRes);
                } else {
                    unselectedTextColor4 = 0;
                }
                if ((dirtyFlags & 0x800000L) != 0L) {
                    int colorRes = step != null ? step.getSelectedTextColor() : 0;
                    selectedTextColor4 = ContextCompat.getColor(getRoot().getContext(), colorRes);
                } else {
                    selectedTextColor4 = 0;
                }
                if ((dirtyFlags & 0x2000000000000L) != 0L) {
                    int boxRes = step != null ? step.getSelectedBox() : 0;
                    selectedBox4 = ContextCompat.getDrawable(getRoot().getContext(), boxRes);
                } else {
                    selectedBox4 = null;
                }
            } else {
                unselectedBox4 = null;
                selectedBox4 = null;
                unselectedTextColor4 = 0;
                selectedTextColor4 = 0;
            }
            // Step at list index 1, shown by textThree, with the same four-bit pattern: 0x80000000
            // and 0x80000 pick the selected box and color, and 0x40000000 and 0x40000 pick the
            // unselected pair.
            if ((dirtyFlags & 0xc00c0000L) != 0L) {
                Step step;
                if (steps != null) {
                    step = androidx.databinding.ViewDataBinding.getFromList(steps, 1);
                } else {
                    step = null;
                }
                if ((dirtyFlags & 0x40000000L) != 0L) {
                    int boxRes = step != null ? step.getUnselectedBox() : 0;
                    unselectedBox1 = ContextCompat.getDrawable(getRoot().getContext(), boxRes);
                } else {
                    unselectedBox1 = null;
                }
                if ((dirtyFlags & 0x80000000L) != 0L) {
                    int boxRes = step != null ? step.getSelectedBox() : 0;
                    selectedBox1 = ContextCompat.getDrawable(getRoot().getContext(), boxRes);
                } else {
                    selectedBox1 = null;
                }
                if ((dirtyFlags & 0x80000L) != 0L) {
                    int colorRes = step != null ? step.getSelectedTextColor() : 0;
                    selectedTextColor1 = ContextCompat.getColor(getRoot().getContext(), colorRes);
                } else {
                    selectedTextColor1 = 0;
                }
                if ((dirtyFlags & 0x40000L) != 0L) {
                    int colorRes = step != null ? step.getUnselectedTextColor() : 0;
                    unselectedTextColor1 = ContextCompat.getColor(getRoot().getContext(), colorRes);
                } else {
                    unselectedTextColor1 = 0;
                }
            } else {
                unselectedBox1 = null;
                selectedBox1 = null;
                selectedTextColor1 = 0;
                unselectedTextColor1 = 0;
            }
            // Step at list index 3, shown by textFive. The selected box and color are gated by
            // 0x20000000000 and 0x800000000000, and the unselected pair by 0x10000000000 and
            // 0x400000000000.
            if ((dirtyFlags & 0xc30000000000L) != 0L) {
                Step step;
                if (steps != null) {
                    step = androidx.databinding.ViewDataBinding.getFromList(steps, 3);
                } else {
                    step = null;
                }
                if ((dirtyFlags & 0x20000000000L) != 0L) {
                    int boxRes;
                    if (step != null) {
                        boxRes = step.getSelectedBox();
                    } else {
                        boxRes = 0;
                    }
                    selectedBox3 = ContextCompat.getDrawable(getRoot().getContext(), boxRes);
                } else {
                    selectedBox3 = null;
                }
                if ((dirtyFlags & 0x800000000000L) != 0L) {
                    int colorRes = step != null ? step.getSelectedTextColor() : 0;
                    selectedTextColor3 = ContextCompat.getColor(getRoot().getContext(), colorRes);
                } else {
                    selectedTextColor3 = 0;
                }
                if ((dirtyFlags & 0x10000000000L) != 0L) {
                    int boxRes = step != null ? step.getUnselectedBox() : 0;
                    unselectedBox3 = ContextCompat.getDrawable(getRoot().getContext(), boxRes);
                } else {
                    unselectedBox3 = null;
                }
                if ((dirtyFlags & 0x400000000000L) != 0L) {
                    int colorRes = step != null ? step.getUnselectedTextColor() : 0;
                    unselectedTextColor3 = ContextCompat.getColor(getRoot().getContext(), colorRes);
                } else {
                    unselectedTextColor3 = 0;
                }
            } else {
                unselectedBox3 = null;
                selectedBox3 = null;
                unselectedTextColor3 = 0;
                selectedTextColor3 = 0;
            }
            // Step at list index 0, shown by textTwo. Its bits are the ones traced in the
            // next-step example above.
            if ((dirtyFlags & 0x330000L) != 0L) {
                Step step;
                if (steps != null) {
                    step = androidx.databinding.ViewDataBinding.getFromList(steps, 0);
                } else {
                    step = null;
                }
                if ((dirtyFlags & 0x100000L) != 0L) {
                    int boxRes = step != null ? step.getUnselectedBox() : 0;
                    unselectedBox0 = ContextCompat.getDrawable(getRoot().getContext(), boxRes);
                } else {
                    unselectedBox0 = null;
                }
                if ((dirtyFlags & 0x20000L) != 0L) {
                    int colorRes = step != null ? step.getSelectedTextColor() : 0;
                    selectedTextColor0 = ContextCompat.getColor(getRoot().getContext(), colorRes);
                } else {
                    selectedTextColor0 = 0;
                }
                if ((dirtyFlags & 0x10000L) != 0L) {
                    int colorRes = step != null ? step.getUnselectedTextColor() : 0;
                    unselectedTextColor0 = ContextCompat.getColor(getRoot().getContext(), colorRes);
                } else {
                    unselectedTextColor0 = 0;
                }
                if ((dirtyFlags & 0x200000L) != 0L) {
                    int boxRes = step != null ? step.getSelectedBox() : 0;
                    selectedBox0 = ContextCompat.getDrawable(getRoot().getContext(), boxRes);
                } else {
                    selectedBox0 = null;
                }
            } else {
                selectedBox0 = null;
                unselectedBox0 = null;
                selectedTextColor0 = 0;
                unselectedTextColor0 = 0;
            }
            // Step at list index 5, shown by textSeven. The selected box and color are gated by
            // 0x8000000 and 0x8000000000000, and the unselected pair by 0x4000000 and
            // 0x4000000000000.
            if ((dirtyFlags & 0xc00000c000000L) != 0L) {
                Step step;
                if (steps != null) {
                    step = androidx.databinding.ViewDataBinding.getFromList(steps, 5);
                } else {
                    step = null;
                }
                if ((dirtyFlags & 0x4000000000000L) != 0L) {
                    int colorRes;
                    if (step != null) {
                        colorRes = step.getUnselectedTextColor();
                    } else {
                        colorRes = 0;
                    }
                    unselectedTextColor5 = ContextCompat.getColor(getRoot().getContext(), colorRes);
                } else {
                    unselectedTextColor5 = 0;
                }
                if ((dirtyFlags & 0x8000000000000L) != 0L) {
                    int colorRes = step != null ? step.getSelectedTextColor() : 0;
                    selectedTextColor5 = ContextCompat.getColor(getRoot().getContext(), colorRes);
                } else {
                    selectedTextColor5 = 0;
                }
                if ((dirtyFlags & 0x8000000L) != 0L) {
                    int boxRes = step != null ? step.getSelectedBox() : 0;
                    selectedBox5 = ContextCompat.getDrawable(getRoot().getContext(), boxRes);
                } else {
                    selectedBox5 = null;
                }
                if ((dirtyFlags & 0x4000000L) != 0L) {
                    int boxRes = step != null ? step.getUnselectedBox() : 0;
                    unselectedBox5 = ContextCompat.getDrawable(getRoot().getContext(), boxRes);
                } else {
                    unselectedBox5 = null;
                }
            } else {
                unselectedBox5 = null;
                selectedBox5 = null;
                unselectedTextColor5 = 0;
                selectedTextColor5 = 0;
            }
            // Step at list index 2, shown by textFour. The selected box and color are gated by
            // 0x2000000000 and 0x200000000, and the unselected pair by 0x1000000000 and
            // 0x100000000.
            if ((dirtyFlags & 0x3300000000L) != 0L) {
                Step step;
                if (steps != null) {
                    step = androidx.databinding.ViewDataBinding.getFromList(steps, 2);
                } else {
                    step = null;
                }
                if ((dirtyFlags & 0x100000000L) != 0L) {
                    int colorRes = step != null ? step.getUnselectedTextColor() : 0;
                    unselectedTextColor2 = ContextCompat.getColor(getRoot().getContext(), colorRes);
                } else {
                    unselectedTextColor2 = 0;
                }
                if ((dirtyFlags & 0x200000000L) != 0L) {
                    int colorRes = step != null ? step.getSelectedTextColor() : 0;
                    selectedTextColor2 = ContextCompat.getColor(getRoot().getContext(), colorRes);
                } else {
                    selectedTextColor2 = 0;
                }
                if ((dirtyFlags & 0x1000000000L) != 0L) {
                    int boxRes = step != null ? step.getUnselectedBox() : 0;
                    unselectedBox2 = ContextCompat.getDrawable(getRoot().getContext(), boxRes);
                } else {
                    unselectedBox2 = null;
                }
                if ((dirtyFlags & 0x2000000000L) != 0L) {
                    int boxRes = step != null ? step.getSelectedBox() : 0;
                    selectedBox2 = ContextCompat.getDrawable(getRoot().getContext(), boxRes);
                } else {
                    selectedBox2 = null;
                }
            } else {
                unselectedBox2 = null;
                selectedBox2 = null;
                unselectedTextColor2 = 0;
                selectedTextColor2 = 0;
            }
        } else {
            // Reached when no branch bits were set, which means the 0x27 block did not run.
            // stepsDirty is then zero as well, so these defaults are not written.
            unselectedBox2 = null;
            selectedBox5 = null;
            selectedBox2 = null;
            unselectedBox4 = null;
            selectedBox4 = null;
            selectedBox1 = null;
            unselectedBox1 = null;
            unselectedBox3 = null;
            selectedBox3 = null;
            unselectedBox0 = null;
            unselectedBox5 = null;
            selectedBox0 = null;
            selectedTextColor0 = 0;
            selectedTextColor4 = 0;
            unselectedTextColor1 = 0;
            selectedTextColor1 = 0;
            unselectedTextColor4 = 0;
            selectedTextColor3 = 0;
            unselectedTextColor0 = 0;
            unselectedTextColor3 = 0;
            unselectedTextColor5 = 0;
            selectedTextColor5 = 0;
            unselectedTextColor2 = 0;
            selectedTextColor2 = 0;
        }
        // stepsDirty reuses 0x27, so backgrounds and text colors are rewritten whenever the live
        // game, the view model, the game or invalidate-all changes.
        long stepsDirty = dirtyFlags & 0x27L;
        Drawable box0;
        Drawable box1;
        Drawable box2;
        Drawable box3;
        Drawable box4;
        Drawable box5;
        int textColor0;
        int textColor1;
        int textColor2;
        int textColor3;
        int textColor4;
        int textColor5;
        // the step that comes next is shown with the selected box and text color
        if (stepsDirty != 0L) {
            // Only the chosen member of each pair was loaded above, and the ternary picks that
            // same member. For example, when nextStep0 is true, selectedTextColor0 holds the color
            // while unselectedTextColor0 stayed 0.
            textColor0 = nextStep0 ? selectedTextColor0 : unselectedTextColor0;
            textColor1 = nextStep1 ? selectedTextColor1 : unselectedTextColor1;
            box0 = nextStep0 ? selectedBox0 : unselectedBox0;
            textColor4 = nextStep4 ? selectedTextColor4 : unselectedTextColor4;
            box5 = nextStep5 ? selectedBox5 : unselectedBox5;
            box1 = nextStep1 ? selectedBox1 : unselectedBox1;
            textColor2 = nextStep2 ? selectedTextColor2 : unselectedTextColor2;
            box2 = nextStep2 ? selectedBox2 : unselectedBox2;
            box3 = nextStep3 ? selectedBox3 : unselectedBox3;
            textColor3 = nextStep3 ? selectedTextColor3 : unselectedTextColor3;
            box4 = nextStep4 ? selectedBox4 : unselectedBox4;
            textColor5 = nextStep5 ? selectedTextColor5 : unselectedTextColor5;
        } else {
            box1 = null;
            box2 = null;
            box4 = null;
            box0 = null;
            box3 = null;
            box5 = null;
            textColor3 = 0;
            textColor2 = 0;
            textColor5 = 0;
            textColor4 = 0;
            textColor1 = 0;
            textColor0 = 0;
        }
        // Gated by 0x23, the same test that produced alpha, enabled and text ids, so a game-only
        // change leaves these properties as they were.
        if ((dirtyFlags & 0x23L) != 0L) {
            // api target 11
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.textTwo.setAlpha(alpha0);
                this.textTwo.setAlpha(alpha0);
                this.textThree.setAlpha(alpha1);
                this.textThree.setAlpha(alpha1);
                this.textFour.setAlpha(alpha2);
                this.textFour.setAlpha(alpha2);
                this.textFive.setAlpha(alpha3);
                this.textFive.setAlpha(alpha3);
                this.textSix.setAlpha(alpha4);
                this.textSix.setAlpha(alpha4);
                this.textSeven.setAlpha(alpha5);
                this.textSeven.setAlpha(alpha5);
            }
            // An int passed to setText is used as a string resource id, so stepTextId values must
            // be string resources.
            this.textTwo.setEnabled(enabled0);
            this.textTwo.setText(stepTextId0);
            // Each view gets the callback whose onClick case yields its own step index: textTwo
            // gets 2 (index 0), textThree 4 (1), textFour 6 (2), textFive 3 (3), textSix 5 (4) and
            // textSeven 1 (5). The enabled value is passed as the clickable flag, so a selected
            // step stops taking clicks.
            ViewBindingAdapter.setOnClick(this.textTwo, mClickCallback2, enabled0);
            this.textThree.setEnabled(enabled1);
            this.textThree.setText(stepTextId1);
            ViewBindingAdapter.setOnClick(this.textThree, mClickCallback4, enabled1);
            this.textFour.setEnabled(enabled2);
            this.textFour.setText(stepTextId2);
            ViewBindingAdapter.setOnClick(this.textFour, mClickCallback6, enabled2);
            this.textFive.setEnabled(enabled3);
            this.textFive.setText(stepTextId3);
            ViewBindingAdapter.setOnClick(this.textFive, mClickCallback3, enabled3);
            this.textSix.setEnabled(enabled4);
            this.textSix.setText(stepTextId4);
            ViewBindingAdapter.setOnClick(this.textSix, mClickCallback5, enabled4);
            this.textSeven.setEnabled(enabled5);
            this.textSeven.setText(stepTextId5);
            ViewBindingAdapter.setOnClick(this.textSeven, mClickCallback1, enabled5);
        }
        // This group also runs after a change to the live game alone, because stepsDirty includes
        // 0x1 and 0x2. The highlighted step therefore follows the live next-step flags.
        if (stepsDirty != 0L) {
            ViewBindingAdapter.setBackground(this.textTwo, box0);
            this.textTwo.setTextColor(textColor0);
            ViewBindingAdapter.setBackground(this.textThree, box1);
            this.textThree.setTextColor(textColor1);
            ViewBindingAdapter.setBackground(this.textFour, box2);
            this.textFour.setTextColor(textColor2);
            ViewBindingAdapter.setBackground(this.textFive, box3);
            this.textFive.setTextColor(textColor3);
            ViewBindingAdapter.setBackground(this.textSix, box4);
            this.textSix.setTextColor(textColor4);
            ViewBindingAdapter.setBackground(this.textSeven, box5);
            this.textSeven.setTextColor(textColor5);
        }
        // A change to the live game or the view model leaves the image as it was, since 0x1 and
        // 0x2 lie outside 0x24.
        if (gameDirty != 0L) {
            this.gameIcon.setImageResource(pageImage);
        }
    }

    /**
     * Returns false for any id it does not handle. setSelectedIndex has no id here, so that value
     * can only be set by calling its setter directly. A value of the wrong type for a known id
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (20 == variableId) {
            setGameState((OnboardingViewModel) variable);
        } else if (23 == variableId) {
            setGame((OnboardingGame) variable);
        } else if (6 == variableId) {
            setClickHandler((OnboardingGameFragment.StepClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
