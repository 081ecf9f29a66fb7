package in_so.triangle.calculator;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that shows a fixed array of TriangleItem rows. Each row is inflated from trirow_new, and
 * its title, icon and HTML description are filled in when bound. A tap reports the row's item and
 * position to the listener given at construction. The array is kept by reference, so its length is
 * the row count.
 */
public class TriangleAdapter extends RecyclerView.Adapter {
    Context context;
    TriangleItem[] items;

    protected TriangleAdapter.OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(TriangleItem item, int position);
    }

    // Number of rows
    @Override
    public int getItemCount() {
        return items.length;

    }

    // Binds a row to its holder
    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindItem((ViewHolder) holder,position);
    }

    public void bindItem(ViewHolder holder, int position){
        // position must lie within items; RecyclerView asks only for positions below getItemCount.
        holder.bind(items[position],position);
    }

    // Creates the holder for a row
    @Override
    public TriangleAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.trirow_new, parent, false);
        return new TriangleAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public TextView titleView;
        public ImageView iconView;
        public TextView descriptionView;
        public RelativeLayout cardLayout;
        TriangleItem item;
        /**
         * Position from the latest bind; clicks report this value.
         */
        int position;



        public void bind(final TriangleItem item, int position) {
            this.item = item;
            this.position = position;
            titleView.setText(item.getTitle());
            iconView.setImageResource(item.getImageRes());
            // The two-argument fromHtml exists from API 24 (N); flag 0 is FROM_HTML_MODE_LEGACY.
            // Older versions use the one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                descriptionView.setText(Html.fromHtml(item.getDescription(),0));
            } else {
                descriptionView.setText(Html.fromHtml(item.getDescription()));
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row view takes clicks, so a tap anywhere in the row reaches onClick.
            itemView.setOnClickListener(this);
            this.titleView = itemView.findViewById(R.id.triItemName);
            this.iconView = itemView.findViewById(R.id.img_triangle);
            this.descriptionView = itemView.findViewById(R.id.antenate_Calc);
            this.cardLayout = itemView.findViewById(R.id.tri_card);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, clicks are ignored.
            if(listener!=null)
                listener.onItemClick(item,position);
        }
    }

    public TriangleAdapter(Context context, TriangleItem []items, TriangleAdapter.OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }
}
