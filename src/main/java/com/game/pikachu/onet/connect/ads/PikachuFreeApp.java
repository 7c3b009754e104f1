/*
 * Screen listing free apps in a grid. It reads the app list from a saved file and falls back to
 * the list bundled in assets. It then orders the apps by type and hands them to the library grid
 * adapter. Both rate buttons open this app's own store page; an empty list leaves the screen.
 */
package com.game.pikachu.onet.connect.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;

import com.pika.onet.connect.saga.R;
import com.selnedor.lib.AppXmlParser;
import com.selnedor.lib.adapter.FreeAppGridAdapter;
import com.selnedor.lib.model.AppItem;

import java.util.ArrayList;
import java.util.List;

public class PikachuFreeApp extends Activity {

	/**
	 * Static, so the list loaded by the latest screen stays in memory after the screen closes.
	 */
	private static List apps;
	private static List sortedApps;
	/**
	 * "-1" means no type preference; with this starting value the grid shows apps in their file
	 * order.
	 */
	String selectedType = "-1";
	FreeAppGridAdapter adapter;
	Context context;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_freeapp);
		context = this;
		apps = AppXmlParser.readAppListFromFile(context);
		// A missing or empty saved list falls back to the bundled asset list.
		if (apps == null || apps.size() == 0) {
			apps = AppXmlParser.readAssetAppList(context);
		}		
		if (apps != null && apps.size() != 0) {
			sortedApps = sortAppByType(apps);
			adapter = new FreeAppGridAdapter(context, sortedApps);
			GridView grid = (GridView) findViewById(R.id.grid_free);
			grid.setAdapter(adapter);
		} else {
			// With neither source giving apps, the screen closes instead of showing an empty grid.
			onBackPressed();
		}
		findViewById(R.id.nav_freeapp_rate_l).setOnClickListener(new RateLeftListener(this));
		findViewById(R.id.nav_freeapp_rate_r).setOnClickListener(new RateRightListener(this));

	}

	/**
	 * Returns a new list with apps whose type matches selectedType first, each group in
	 * original order; other values only reorder, never drop.
	 */
	private List sortAppByType(List original) {

		List result = new ArrayList();
		// The check is case-insensitive, and a null type takes the else branch like any other
		// non-"-1" value.
		if (selectedType != null && selectedType.equalsIgnoreCase("-1")) {
			for (int i = 0; i < original.size(); i++) {
				result.add((AppItem) original.get(i));
			}
		} else {
			// Collects the non-matching apps so they can be appended after the matches; for types
			// [a,b,a] with "a" selected, the result is a1, a3, b.
			List tempList = new ArrayList();
			for (int i = 0; i < original.size(); i++) {
				if (((AppItem) original.get(i)).getType().equalsIgnoreCase(selectedType)) {
					result.add((AppItem) original.get(i));
				} else {
					tempList.add((AppItem) original.get(i));
				}
			}
			result.addAll(tempList);

		}
		return result;
	}
}
