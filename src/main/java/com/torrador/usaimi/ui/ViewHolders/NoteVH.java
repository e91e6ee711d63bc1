/*
 * Row view holder for a user note. getView inflates the row layout, the constructor binds it and
 * applies the app font to the title and body, and bindData fills both texts and wires two taps. A
 * tap on the row hands the bound object to the supplied listener. The delete icon opens a
 * confirmation dialog, and only its positive button posts a NoteDeleteEvent on the default
 * EventBus with the object and its adapter position as a string.
 */
package com.torrador.usaimi.ui.ViewHolders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torrador.usaimi.R;
import com.torrador.usaimi.data.local.Entity.UserNote;
import com.torrador.usaimi.databinding.RowNoteBinding;
import com.torrador.usaimi.utils.MyConstants;
import com.zenvitor.Events.NotifyEvent;
import com.zenvitor.utilities.AppFont;
import com.zenvitor.utilities.CustomAlertDialog;
import com.zenvitor.utilities.IItemClickedListener;

import org.greenrobot.eventbus.EventBus;

public class NoteVH extends RecyclerView.ViewHolder {
    Context context;
    View itemView;
    CustomAlertDialog customAlertDialog;

    RowNoteBinding binding;

    public NoteVH(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        // The context must be an AppCompatActivity, otherwise this cast throws ClassCastException
        // when the holder is created.
        customAlertDialog = new CustomAlertDialog(((AppCompatActivity)context));
        binding = RowNoteBinding.bind(itemView);
        AppFont.showAppFont(this.context,new View[]{binding.tvBody,binding.tvName});
    }

    public static View getView(Context context, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_note, parent, false);
        return view;
    }

    public void bindData(final Object object, final int position, final IItemClickedListener iItemClickedListener) {
        // The object must be a UserNote; any other type throws ClassCastException here.
        UserNote userNote = (UserNote) object;
        binding.tvBody.setText(userNote.getNoteDesc());
        binding.tvName.setText(userNote.getNoteTitle());

        binding.rowIvNoteDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customAlertDialog.alertDialogConfirm(context.getString(R.string.note_delete_confirm), new CustomAlertDialog.CustomAlertDialogInterface() {
                    @Override
                    public void onPositiveButtonClicked() {
                        // The position is taken when the user confirms, so it reflects any moves
                        // since binding. It is -1 (RecyclerView.NO_POSITION) if the row is no
                        // longer in the adapter.
                        EventBus.getDefault().post(new NotifyEvent(MyConstants.NoteDeleteEvent,object,""+getBindingAdapterPosition()));
                    }
                });
            }
        });


        binding.rowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iItemClickedListener.onItemClicked(object);
            }
        });

    }
}
