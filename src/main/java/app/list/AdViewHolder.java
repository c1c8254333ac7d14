/*
 * Row holder for a native ad. It finds the template view in the inflated row and gives it a style
 * whose main background is a flat light-grey color drawable. The style is applied once here, so
 * every later bind reuses it.
 */
package app.list;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adstyle.StyleHolder;
import adtemplate.TemplateStyle;

import com.as.allah.names.asmaul.husna.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final TemplateView adTemplate;

    public AdViewHolder(View view) {
        super(view);
        adTemplate = view.findViewById(R.id.ad_template_sm);
        StyleHolder styles = new StyleHolder(22);
        ColorDrawable background = new ColorDrawable(Color.parseColor("#e6e6e6"));
        TemplateStyle styles2 = (TemplateStyle) styles.style;
        styles2.mainBackground = background;
        adTemplate.setStyles((TemplateStyle) styles.style);
    }
}
