package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.db.LocalDatabase;
import app.list.NameAdapter;

/** The details tab: a grid of the names' pictures; a tap opens the audio screen. */
public final class DetailsFragment extends Fragment {
    public NameAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        adapter = new NameAdapter(context, new LocalDatabase(context, 0).getAllNames());
        HomeFragment.loadNativeAd(context, adapter.ads, adapter::insertAds);
        return HomeFragment.list(context, new GridLayoutManager(context, 3), adapter);
    }
}
