package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.as.allah.names.asmaul.husna.R;
import com.example.myallahnames.AdsPlugin.AppASController;
import com.google.android.gms.ads.AdLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import ads.BannerRequest;
import ads.BannerRequestBuilder;
import app.db.LocalDatabase;
import app.list.SampleAdapter;
import model.NameItem;

/** The home tab: all 99 names with their meanings, pictures and hearts. */
public final class HomeFragment extends Fragment {
    public SampleAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ArrayList<NameItem> names = fillNames(context);
        adapter = new SampleAdapter(context, names, false);
        adapter.items.addAll(names);
        loadNativeAd(context, adapter.ads, adapter::insertAds);
        return list(context, new LinearLayoutManager(context), adapter);
    }

    /** The stored names. On the first start the table is empty: it is filled once from assets/names.tsv. */
    public static ArrayList<NameItem> fillNames(Context context) {
        LocalDatabase database = new LocalDatabase(context, 0);
        ArrayList<NameItem> names = database.getAllNames();
        if (!names.isEmpty()) {
            return names;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("names.tsv"), StandardCharsets.UTF_8))) {
            // Columns: name, meaning, detail, picture in assets.
            for (String line; (line = reader.readLine()) != null; ) {
                String[] columns = line.split("\t");
                database.insertName(null, columns[0], columns[1], columns[2], columns[3]);
            }
        } catch (IOException e) {
            throw new IllegalStateException("names.tsv is missing from the app's assets", e);
        }
        return database.getAllNames();
    }

    static RecyclerView list(Context context, RecyclerView.LayoutManager layout, RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        return list;
    }

    /** Asks for one native ad while ads are on; rows are inserted when it arrives. */
    static void loadNativeAd(Context context, ArrayList ads, Runnable insertAds) {
        if (AppASController.adsRemoved) {
            return;
        }
        new AdLoader(context, context.getString(R.string.native_ad), ad -> {
            ads.add(ad);
            insertAds.run();
        }).loadAds(new BannerRequest(new BannerRequestBuilder(5)), 1);
    }
}
