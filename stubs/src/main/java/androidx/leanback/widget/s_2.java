// The minified name (androidx.leanback.widget.s_2) of leanback's GuidedAction, as the TV gamepad binding's
// MessageGuidedStepFragment fills one in field by field (the inlined body of GuidedAction.Builder): a (id), b (icon),
// c (title), d (description), e (action flags), f (edit title), g (edit description), h, i, j, k (input types of the
// title, the description and their editors). apply() hands them on to the GuidedAction itself, as the builder does.
package androidx.leanback.widget;

import android.graphics.drawable.Drawable;

public class s_2 extends GuidedAction {
    public long a;
    public Drawable b;
    public CharSequence c;
    public CharSequence d;
    public int e;
    public CharSequence f;
    public CharSequence g;
    public int h;
    public int i;
    public int j;
    public int k;

    public void apply() {
        setId(a);
        setIcon(b);
        setTitle(c);
        setDescription(d);
        setEditTitle(f);
        setEditDescription(g);
        mActionFlags = e;
        mInputType = h;
        mDescriptionInputType = i;
        mEditInputType = j;
        mDescriptionEditInputType = k;
    }
}
