/*
 * Opens an ItemInAlbumsFragment over the search screen listing all current suggestion results when
 * a suggestion is tapped. The adapter's host must be a SearchFragment.SuggestionListener, whose
 * outer fragment supplies the search view, screen state, bucket list and activity. The listener
 * drops search focus, sets screenState, stores the adapter's results in bucketList and passes that
 * list in the new fragment's arguments.
 */
package app.gallery.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lanbetec.iosgallery.R;

import app.ui.ItemInAlbumsFragment;
import app.ui.SearchFragment;

import java.io.Serializable;

public class SuggestionClickListener implements View.OnClickListener {
    public final SuggestionAdapter adapter;

    public SuggestionClickListener(SuggestionAdapter adapter,int position) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        SuggestionAdapter.SuggestionHost host = adapter.listener;
        ((SearchFragment.SuggestionListener)host).outer.searchView.clearFocus();
        ((SearchFragment.SuggestionListener)host).outer.screenState =1;

        ((SearchFragment.SuggestionListener)host).outer.bucketList = ((SearchFragment.SuggestionListener)host).outer.suggestionAdapter.results;
        androidx.fragment.app.FragmentTransaction fragmentTransaction;
        Bundle bundle =new Bundle();
        bundle.putString("NAME_FOLDER","");
        bundle.putInt("TYPE", 4);
        // results must be a Serializable list, such as the ArrayList that filter builds, or this
        // cast throws.
        bundle.putSerializable("LIST_BUTKET", (Serializable) ((SearchFragment.SuggestionListener)host).outer.bucketList);
        androidx.fragment.app.Fragment itemInAlbumsFragment = new ItemInAlbumsFragment();
        itemInAlbumsFragment.setArguments(bundle);
        FragmentManager fragmentManager = ((SearchFragment.SuggestionListener) host).outer.getActivity().getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right,R.anim.enter_from_right, R.anim.exit_to_right);
        fragmentTransaction.addToBackStack("com.example.igallery.albumsfragment.ItemInAlbumsFragment");
        // add keeps the search fragment underneath, and the shared tag lets the back stack pop
        // this fragment.
        fragmentTransaction.add(R.id.fragmentContainerSearch, itemInAlbumsFragment, "com.example.igallery.albumsfragment.ItemInAlbumsFragment");
        fragmentTransaction.commit();
    }
}
