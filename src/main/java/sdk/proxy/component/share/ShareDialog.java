/*
 * Shows share targets as a grid of icon-and-name cells in a dialog pinned to the bottom of the
 * screen, and hands the platform of the tapped cell to an optional listener. The constructor
 * builds the view and lays it out once. layOut sizes the grid and the window for the current
 * orientation, and runs again whenever onScreenChange is called. ItemAdapter and the click handler
 * index the same private list, so a grid position always maps to the item drawn there.
 */
package sdk.proxy.component.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.obbedex.sdk.hmt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The share dialog: the items (icon and name) in a grid at the bottom of the screen; a click
 * hands the item's platform to the listener.
 */
public class ShareDialog extends Dialog {

    public interface ItemClickListener {
        void onItemClick(SharePlatformType platformType);
    }

    private final Activity activity;
    private final List<ShareItem> items;
    private final GridView gridView;
    private ItemClickListener itemClickListener;

    public ShareDialog(Activity activity, List<ShareItem> items) {
        super(activity);
        this.activity = activity;
        // A copy, so a later change of the caller's list does not change the dialog shown.
        this.items = new ArrayList<>(items);
        // This must come before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_dialog);
        // A tap outside the grid closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        gridView = findViewById(R.id.share_grid);
        gridView.setAdapter(new ItemAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, the tap is ignored; in neither case does the dialog
                // dismiss itself here.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(ShareDialog.this.items.get(position).getPlatform());
                }
            }
        });
        layOut();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Lays the dialog out again for the screen's orientation now.
     */
    public void onScreenChange() {
        // The dialog never calls this itself; its owner calls it after a configuration change so
        // that the column count and width follow the new orientation.
        layOut();
    }

    /**
     * Portrait: up to 4 columns across the whole width; landscape: up to 6 columns on 3/5 of it.
     */
    private void layOut() {
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The column count never exceeds the item count and is at least one: 3 items in portrait
        // give 3 columns, 9 in landscape give 6, and an empty list gives 1.
        gridView.setNumColumns(Math.max(1, Math.min(items.size(), landscape ? 6 : 4)));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // For example, a landscape screen 2340 pixels wide gives a dialog 2340 * 3 / 5 = 1404
        // pixels wide.
        attributes.width = landscape ? metrics.widthPixels * 3 / 5 : metrics.widthPixels;
        // The height follows the grid's rows, and the gravity below keeps the window on the bottom
        // edge.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ShareItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused when the grid offers one, and a new one is inflated
            // otherwise; both paths set the icon and the text, so no stale values remain.
            View view = convertView != null ? convertView
                    : activity.getLayoutInflater().inflate(R.layout.share_dialog_item, parent, false);
            ShareItem item = items.get(position);
            ((ImageView) view.findViewById(R.id.share_item_icon)).setImageResource(item.getIcon());
            ((TextView) view.findViewById(R.id.share_item_name)).setText(item.getName());
            return view;
        }
    }
}
