package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.db.LocalDatabase;
import app.list.SampleAdapter;
import model.NameItem;

/** The favourites tab: the stored favourites, each removable with its heart. */
public final class FavoritesFragment extends Fragment {
    public SampleAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ArrayList<NameItem> favourites = new LocalDatabase(context, 0).getFavourites();
        adapter = new SampleAdapter(context, favourites, true);
        adapter.items.addAll(favourites);
        return HomeFragment.list(context, new LinearLayoutManager(context), adapter);
    }
}
