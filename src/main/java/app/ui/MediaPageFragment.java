package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.lanbetec.iosgallery.R;

/**
 * One page of MediaPreview's pager: the image of the item whose "uri" is in the arguments.
 */
public class MediaPageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_page, container, false);
        ImageView imgPage = view.findViewById(R.id.imgPage);
        Uri uri = requireArguments().getParcelable("uri");
        Glide.with(this).load(uri).into(imgPage);
        return view;
    }
}
