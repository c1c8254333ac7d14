// Stand-in for the native-ad templates' NativeTemplateStyle.
package adtemplate;

import android.graphics.drawable.Drawable;

public final class TemplateStyle {
    public Drawable mainBackground;
}
