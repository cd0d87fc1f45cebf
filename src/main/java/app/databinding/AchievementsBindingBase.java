/*
 * Holds the five achievements views as public final fields so callers can reach them by name. The
 * subclass passes them in from its mapped array, and the superclass constructor receives the
 * component, the root and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

abstract public class AchievementsBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView achievementText;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Each view is placed by position, so this parameter order must match the order of the casts
     * in the subclass's super call.
     */
    protected AchievementsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView achievementText, ImageView closeButton, ImageView imageView, TabLayout tabLayout,
                                      ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.achievementText = achievementText;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
