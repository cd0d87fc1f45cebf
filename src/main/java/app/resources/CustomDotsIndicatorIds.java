/*
 * Re-exports the CustomDotsIndicator styleable array and its attribute indices from R under this
 * package.
 */
package app.resources;

import com.fenleno.coding.education.R;

/**
 * The attributes of CustomDotsIndicator (res/values/attrs.xml) and their indices in it.
 */
public final class CustomDotsIndicatorIds {
    /**
     * Pass this array to obtainStyledAttributes; the int constants below index into the returned
     * TypedArray.
     */
    public static final int[] CustomDotsIndicator = R.styleable.CustomDotsIndicator;
    public static final int CustomDotsIndicator_dotRadius = R.styleable.CustomDotsIndicator_dotRadius;
    public static final int CustomDotsIndicator_dotSpacing = R.styleable.CustomDotsIndicator_dotSpacing;
    public static final int CustomDotsIndicator_dotNormalColor = R.styleable.CustomDotsIndicator_dotNormalColor;
    public static final int CustomDotsIndicator_dotSelectedColor = R.styleable.CustomDotsIndicator_dotSelectedColor;
}
