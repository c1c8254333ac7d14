/*
 * Starts PlayAllahNamesActivity from the adapter's context whenever a view it is attached to is
 * tapped. Neither the tapped view nor type affects where it goes, so every tap opens the same
 * screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.example.myallahnames.PlayAllahNamesActivity;

import app.list.NameAdapter;

/** Type 2: a tap on the names grid opens the audio screen. */
public final class TypedClickListener implements View.OnClickListener {
    public final NameAdapter adapter;
    public final int type;

    public TypedClickListener(NameAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, PlayAllahNamesActivity.class));
    }
}
