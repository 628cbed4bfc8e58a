/*
 * Shows recent search strings as rows of text, one per entry of the list given to setItems. Each
 * row's label gets its own RecentSearchClickListener holding this adapter and the row's text. That
 * listener reaches the search screen through host, so host must be set before any tap.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.iosgallery.R;

import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter {
    public interface SearchCallback{

    }
    /**
     * Declared empty, but the click listener casts it to SearchFragment.RecentListener, so any
     * other type throws on tap.
     */
    public SearchCallback host;
    public Context context;
    public List<String> items;
    public RecentSearchAdapter(Context context){
        this.context=context;
    }
    @Override
    public int getItemCount() {
        // items stays null until setItems is called, and until then the list is simply empty.
        if(items!=null)
            return items.size();
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentHolder(LayoutInflater.from(context).inflate(R.layout.item_recently_search,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecentHolder recentHolder =(RecentHolder)holder;
        final String text=items.get(position);
        recentHolder.label.setText(text);
        recentHolder.label.setOnClickListener(new RecentSearchClickListener(this,text));
    }
    public class RecentHolder extends RecyclerView.ViewHolder{
        public TextView label;
        public RecentHolder(View view){
            super(view);
            label=view.findViewById(R.id.txtSearch);
        }
    }

    public void setItems(List<String> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }
}
