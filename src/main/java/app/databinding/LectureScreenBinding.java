/*
 * Fills the lecture screen from a MainViewModel: a bookmark icon, a progress bar, the section
 * name, three lecture text lines and three included image views. Five LiveData values from the
 * view model are observed as local fields 0, 1, 4, 5 and 7. Each change, a new view model, or
 * invalidateAll sets its own bit in mDirtyFlags, and executeBindings then recomputes and applies
 * only the groups whose bits are set. The three included PhotoZoomBinding children are
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources.DrawableResources;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenleno.coding.education.model.Content;
import com.fenleno.coding.education.model.Section;
import com.fenleno.coding.education.viewmodels.MainViewModel;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

public class LectureScreenBinding extends LectureBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has fourteen slots. The three includes sit under slot 1, the footer
        // layout, and are stored at slots 8, 9 and 10, each inflated from the same
        // imageview_lecture layout. The string array gives the layout names and the int array
        // gives their resource ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        String[] includeLayouts1 = {"imageview_lecture", "imageview_lecture", "imageview_lecture"};
        int[] includeIds1 = {8, 9, 10};
        int[] includeLayouts = {LayoutIds.imageview_lecture, LayoutIds.imageview_lecture, LayoutIds.imageview_lecture};
        sIncludes.setIncludes(1,
            includeLayouts1,
            includeIds1,
            includeLayouts
            );
        // These views have no expressions but are still exposed: the scroll view, close button and
        // next button, at slots 11 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scrollView, 11);
        sViewsWithIds.put(ViewIds.closeButton, 12);
        sViewsWithIds.put(ViewIds.nextBtn, 13);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout footerLayout;
    /**
     * Dirty bits: 0x1 bookmarked, 0x2 content list, 0x4/0x8/0x40 first/second/third image binding,
     * 0x10 section, 0x20 selected content, 0x80 remaining count, 0x100 view model set, 0x200 full
     * invalidation. Starting at -1 marks everything dirty before the constructor's own
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LectureScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

      private LectureScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          // Local field count 8 matches the ids 0 to 7 handled in onFieldChange. The slot indices
          // decide which view each field gets: slot 3 becomes backgroundImage, which shows the
          // bookmark state, and slot 4 becomes the progress bar.
          super(bindingComponent, root, 8
          , (ImageView) bindings[3]
          , (ImageView) bindings[12]
          , (app.databinding.PhotoZoomBinding) bindings[8]
          , (app.databinding.PhotoZoomBinding) bindings[9]
          , (app.databinding.PhotoZoomBinding) bindings[10]
          , (MaterialButton) bindings[13]
          , (LinearProgressIndicator) bindings[4]
          , (ScrollView) bindings[11]
          , (TextView) bindings[2]
          , (TextView) bindings[7]
          , (TextView) bindings[5]
          , (TextView) bindings[6]
          );
          this.backgroundImage.setTag(null);
          // Records this binding as the container of each include, so a rebind request from an
          // include is handled through this parent instead of being scheduled separately.
          setContainedBinding(this.lectureImage1);
          setContainedBinding(this.lectureImage2);
          setContainedBinding(this.lectureImage3);
          this.rootLayout = (ConstraintLayout) bindings[0];
          this.rootLayout.setTag(null);
          this.footerLayout = (LinearLayout) bindings[1];
          this.footerLayout.setTag(null);
          this.progressBar.setTag(null);
          this.sectionText.setTag(null);
          this.lectureText.setTag(null);
          this.lectureTitleText.setTag(null);
          this.titleText.setTag(null);
          this.setRootTag(root);
          // Sets the full-invalidation bit, so the first pass fills every view.
          invalidateAll();
      }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x200 is set, but every group mask in executeBindings includes it, so every
            // group is recomputed. The includes are invalidated as well, because their state is
            // kept apart from this binding's flags.
            mDirtyFlags = 0x200L;
        }
        lectureImage1.invalidateAll();
        lectureImage2.invalidateAll();
        lectureImage3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include also counts. Its bindings run only at the end of this binding's
        // executeBindings, so the screen is not up to date until that pass.
        if (lectureImage1.hasPendingBindings()) {
            return true;
        }
        if (lectureImage2.hasPendingBindings()) {
            return true;
        }
        if (lectureImage3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Each local field id matches the first argument that executeBindings passes to
        // updateLiveDataRegistration. Each handler turns a value change (fieldId 0) into its own
        // dirty bit and returns true to request a rebind.
        switch (localFieldId) {
            case 0: 
                return onChangeBookmarkedLiveData((androidx.lifecycle.LiveData<Boolean>) observable, fieldId);
            case 1: 
                return onChangeContentListLiveData((androidx.lifecycle.LiveData<List<Content>>) observable, fieldId);
            case 2: 
                return onChangeLectureImageFirst((app.databinding.PhotoZoomBinding) observable, fieldId);
            case 3: 
                return onChangeLectureImageSecond((app.databinding.PhotoZoomBinding) observable, fieldId);
            case 4: 
                return onChangeSectionLiveData((androidx.lifecycle.MutableLiveData<Section>) observable, fieldId);
            case 5: 
                return onChangeLectureContent((androidx.lifecycle.MutableLiveData<Content>) observable, fieldId);
            case 6: 
                return onChangeLectureImageThird((app.databinding.PhotoZoomBinding) observable, fieldId);
            case 7: 
                return onChangeProgressLiveData((androidx.lifecycle.MutableLiveData<Integer>) observable, fieldId);
        }
        return false;
    }
    /**
     * The image-binding bits 0x8, 0x40 and 0x4 are outside the 0x3b3 mask that guards every read
     * in executeBindings, so setting them recomputes nothing in this binding.
     */
    private boolean onChangeLectureImageSecond(app.databinding.PhotoZoomBinding LectureImageSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLectureImageThird(app.databinding.PhotoZoomBinding LectureImageThird, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLectureImageFirst(app.databinding.PhotoZoomBinding LectureImageFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLectureContent(androidx.lifecycle.MutableLiveData<Content> LectureContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookmarkedLiveData(androidx.lifecycle.LiveData<Boolean> BookmarkedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentListLiveData(androidx.lifecycle.LiveData<List<Content>> ContentListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressLiveData(androidx.lifecycle.MutableLiveData<Integer> ProgressLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionLiveData(androidx.lifecycle.MutableLiveData<Section> SectionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so that any LiveData the includes observe follows the same lifecycle as this
        // binding's own observers.
        super.setLifecycleOwner(lifecycleOwner);
        this.lectureImage1.setLifecycleOwner(lifecycleOwner);
        this.lectureImage2.setLifecycleOwner(lifecycleOwner);
        this.lectureImage3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Bit 0x100 is part of every group mask, so a new view model reads all five LiveData
        // values again and registers each one again.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // 44 is the id that setVariable maps back to this setter.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. A change that arrives during this pass
            // then sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable bookmarkedLiveDataValueIsTrueViewBackgroundImageAndroidDrawableIcBookmarkResultViewBackgroundImageAndroidDrawableIcMenuBmarkedActiveResult1 = null;
        int contentListLiveDataValueSize = 0;
        int progressLiveDataValueUnboxed = 0;
        androidx.lifecycle.LiveData<List<Content>> contentListLiveData = null;
        List<Content> contentListLiveDataValue = null;
        Section sectionLiveDataValue = null;
        String sectionLiveDataValueGetSectionName = null;
        // The view model is read once, so every group in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        MainViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<Boolean> bookmarkedLiveData = null;
        Boolean bookmarkedLiveDataValue = null;
        boolean bookmarkedLiveDataValueIsTrue = false;
        androidx.lifecycle.LiveData<Section> sectionLiveData = null;
        androidx.lifecycle.LiveData<Content> lectureContentLiveData = null;
        Content lectureContent = null;
        List<String> lectureContentLectureImgUrlsIsLectureContent0IsLectureContent1IsLectureContent2 = null;
        String lectureContentLectureImgUrlsIsLectureContent0IsLectureContent1IsLectureContent2Getter2 = null;
        List<String> lectureContentLecture = null;
        String lectureContentLectureImgUrlsIsLectureContent0IsLectureContent1IsLectureContent2Getter1 = null;
        String lectureContentLectureImgUrlsIsLectureContent0IsLectureContent1IsLectureContent2Getter0 = null;
        String lectureContentLectureZero = null;
        String lectureContentLectureOne = null;
        String lectureContentLectureTwo = null;
        androidx.lifecycle.LiveData<Integer> progressLiveData = null;
        Integer progressLiveDataValue = null;

        // 0x3b3 is the union of the five group masks. Each group mask is 0x300 plus that group's
        // own bit, so a view model change or a full invalidation runs every group.
        if ((dirtyFlags & 0x3b3L) != 0) {


            // The bookmark group runs when the bookmarked LiveData changed, or on a view-model or
            // full rebind.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookmarked
                        bookmarkedLiveData = viewModel.isBookmarkedSection();
                    }
                    // Registering again on each pass moves the observer to whatever LiveData the
                    // current view model returns, and drops it when that is null.
                    updateLiveDataRegistration(0, bookmarkedLiveData);


                    if (bookmarkedLiveData != null) {
                        // read viewModel.bookmarked.getValue()
                        bookmarkedLiveDataValue = bookmarkedLiveData.getValue();
                    }


                    // read viewModel.bookmarked.getValue().isTrue()
                    bookmarkedLiveDataValueIsTrue = ViewDataBinding.safeUnbox(bookmarkedLiveDataValue);
                if((dirtyFlags & 0x301L) != 0) {
                    if(bookmarkedLiveDataValueIsTrue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.bookmarked.getValue().isTrue() ? @drawable/ic_bookmark_result : @drawable/ic_menu_bmarked_active_result
                    bookmarkedLiveDataValueIsTrueViewBackgroundImageAndroidDrawableIcBookmarkResultViewBackgroundImageAndroidDrawableIcMenuBmarkedActiveResult1 = ((bookmarkedLiveDataValueIsTrue) ? (AppCompatResources.getDrawable(backgroundImage.getContext(), DrawableResources.ic_bookmark_result)) : (AppCompatResources.getDrawable(backgroundImage.getContext(), DrawableResources.ic_menu_bmarked_active_result)));
            }


                // Content list group: the list size becomes the progress bar's maximum. It is 0
                // when the view model, the LiveData or its value is null, and a list of 12
                // contents gives a maximum of 12.
                if ((dirtyFlags & 0x302L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.contentsFlow
                            contentListLiveData = viewModel.getSectionContents();
                        }
                        // Local field 1. A later change in the list sets bit 0x2 and reruns only
                        // this group.
                        updateLiveDataRegistration(1, contentListLiveData);


                        if (contentListLiveData != null) {
                            // read viewModel.contentsFlow.getValue()
                            contentListLiveDataValue = contentListLiveData.getValue();
                        }


                        if (contentListLiveDataValue != null) {
                            // read viewModel.contentsFlow.getValue().size()
                            contentListLiveDataValueSize = contentListLiveDataValue.size();
                        }
                }


                // Section group: a missing view model, LiveData or section leaves the name null,
                // which clears sectionText.
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedSection
                            sectionLiveData = viewModel.getSelectedSection();
                        }
                        updateLiveDataRegistration(4, sectionLiveData);


                        if (sectionLiveData != null) {
                            // read viewModel.selectedSection.getValue()
                            sectionLiveDataValue = sectionLiveData.getValue();
                        }


                        if (sectionLiveDataValue != null) {
                            // read viewModel.selectedSection.getValue().getSectionName()
                            sectionLiveDataValueGetSectionName = sectionLiveDataValue.getSectionName();
                        }
                }


                // Selected-content group. getFromList returns null for an index past the end, so a
                // lecture with two image URLs gives the third image view a null URL. A lecture
                // list of two entries sets null text on lectureText.
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedContent
                            lectureContentLiveData = viewModel.getSelectedContent();
                        }
                        // Local field 5. A later change in the selected content sets bit 0x20, and
                        // only the image URLs and the three lecture texts are applied again.
                        updateLiveDataRegistration(5, lectureContentLiveData);


                        if (lectureContentLiveData != null) {
                            // read viewModel.selectedContent.getValue()
                            lectureContent = lectureContentLiveData.getValue();
                        }


                        if (lectureContent != null) {
                            // read lectureContent.lectureImgUrls
                            lectureContentLectureImgUrlsIsLectureContent0IsLectureContent1IsLectureContent2 = lectureContent.getLectureImgUrls();
                            // read lectureContent.lecture
                            lectureContentLecture = lectureContent.getLecture();
                        }


                        if (lectureContentLectureImgUrlsIsLectureContent0IsLectureContent1IsLectureContent2 != null) {
                            // read lectureContent.lectureImgUrls[1]
                            lectureContentLectureImgUrlsIsLectureContent0IsLectureContent1IsLectureContent2Getter1 = ViewDataBinding.getFromList(lectureContentLectureImgUrlsIsLectureContent0IsLectureContent1IsLectureContent2, 1);
                            // read lectureContent.lectureImgUrls[2]
                            lectureContentLectureImgUrlsIsLectureContent0IsLectureContent1IsLectureContent2Getter2 = ViewDataBinding.getFromList(lectureContentLectureImgUrlsIsLectureContent0IsLectureContent1IsLectureContent2, 2);
                            // read lectureContent.lectureImgUrls[0]
                            lectureContentLectureImgUrlsIsLectureContent0IsLectureContent1IsLectureContent2Getter0 = ViewDataBinding.getFromList(lectureContentLectureImgUrlsIsLectureContent0IsLectureContent1IsLectureContent2, 0);
                        }


                        if (lectureContentLecture != null) {
                            // read lectureContent.lecture[0]
                            lectureContentLectureZero = ViewDataBinding.getFromList(lectureContentLecture, 0);
                            // read lectureContent.lecture[1]
                            lectureContentLectureOne = ViewDataBinding.getFromList(lectureContentLecture, 1);
                            // read lectureContent.lecture[2]
                            lectureContentLectureTwo = ViewDataBinding.getFromList(lectureContentLecture, 2);
                        }
                }


                // Remaining-count group: safeUnbox turns a null value into 0, so the bar shows no
                // progress until a count is present.
                if ((dirtyFlags & 0x380L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.questionLast
                            progressLiveData = viewModel.getRemainingContentCount();
                        }
                        // Local field 7. A later change in the count sets bit 0x80 and updates
                        // only the progress value.
                        updateLiveDataRegistration(7, progressLiveData);


                        if (progressLiveData != null) {
                            // read viewModel.questionLast.getValue()
                            progressLiveDataValue = progressLiveData.getValue();
                        }


                        // read safeUnbox(viewModel.questionLast.getValue())
                        progressLiveDataValueUnboxed = ViewDataBinding.safeUnbox(progressLiveDataValue);
                }
        }
        // A bookmarked value of true shows ic_bookmark_result. False or null, which safeUnbox
        // turns into false, shows ic_menu_bmarked_active_result.
        if ((dirtyFlags & 0x301L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.backgroundImage, bookmarkedLiveDataValueIsTrueViewBackgroundImageAndroidDrawableIcBookmarkResultViewBackgroundImageAndroidDrawableIcMenuBmarkedActiveResult1);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Image URLs 0 to 2 go to the three includes in order. The lecture entries go out of
            // order: entry 0 to lectureTitleText, entry 1 to titleText, and entry 2 to
            // lectureText.
            this.lectureImage1.setUrl(lectureContentLectureImgUrlsIsLectureContent0IsLectureContent1IsLectureContent2Getter0);
            this.lectureImage2.setUrl(lectureContentLectureImgUrlsIsLectureContent0IsLectureContent1IsLectureContent2Getter1);
            this.lectureImage3.setUrl(lectureContentLectureImgUrlsIsLectureContent0IsLectureContent1IsLectureContent2Getter2);
            TextViewBindingAdapter.setText(this.lectureText, lectureContentLectureTwo);
            TextViewBindingAdapter.setText(this.lectureTitleText, lectureContentLectureZero);
            TextViewBindingAdapter.setText(this.titleText, lectureContentLectureOne);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The maximum is applied before the progress, so that when both change in one pass the
            // new progress is not clamped to the old maximum. For example, with an old maximum of
            // 0, a new maximum of 10 and progress 7, the reverse order would leave the bar at 0.
            this.progressBar.setMax(contentListLiveDataValueSize);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.progressBar.setProgress(progressLiveDataValueUnboxed);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.sectionText, sectionLiveDataValueGetSectionName);
        }
        // Runs the includes' own pending bindings after setUrl, so the new URLs reach their views
        // in this same pass.
        ViewDataBinding.executeBindingsOn(this.lectureImage1);
        ViewDataBinding.executeBindingsOn(this.lectureImage2);
        ViewDataBinding.executeBindingsOn(this.lectureImage3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // Only the view model id is accepted; every other id returns false.
        if (44 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
