// Stand-in for the native-ad templates' NativeTemplateStyle.Builder.
package adstyle;

import adtemplate.TemplateStyle;

public final class StyleHolder {
    // The style being built.
    public final TemplateStyle style = new TemplateStyle();

    // The int only told the merged builder classes apart.
    public StyleHolder(int kind) {
    }
}
