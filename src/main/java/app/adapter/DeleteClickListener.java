/*
 * Asks for confirmation before deleting the saved video at one adapter position, using a
 * title-less dialog with a transparent window background. Cancel only closes the dialog; yes
 * removes the file and its path from the adapter.
 */
package app.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {
    public final int position;
    public final MyCreationAdapter adapter;

    public DeleteClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(adapter.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_delete);
        dialog.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position was captured when the row was bound. notifyDataSetChanged rebinds every
                // row, so later listeners get positions that match the shortened list.
                File file=new File(adapter.videoPaths.get(position));
                // If the file is already gone, the list is left unchanged and the dialog simply
                // closes.
                if(file.exists()){
                    file.delete();
                    adapter.videoPaths.remove(position);
                    adapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }

        });
        dialog.show();

    }
}
