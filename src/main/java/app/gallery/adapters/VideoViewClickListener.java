package app.gallery.adapters;

import android.content.Intent;
import android.view.View;

import com.ralvizo.whatsweb.ViewActivity;

public class VideoViewClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoViewClickListener(VideoListAdapter adapter, int position){
        this.adapter =adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Sends ViewActivity.videoMode plus the file path, while the image listener sends only its
        // code and the position.
        adapter.context.startActivity(new Intent(adapter.context, ViewActivity.class).
                putExtra("intentcode", ViewActivity.videoMode).
                putExtra("position",position ).
                putExtra("filepath", adapter.files.get(position ).toString()));
    }
}
