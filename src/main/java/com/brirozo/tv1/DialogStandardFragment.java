/*
 * Shows a changelog list in an AlertDialog hosted by a DialogFragment, and ends the hosting
 * activity when the dialog closes. The positive button, through FinishOnClickListener, and
 * cancelling, through onCancel, both call finish on getActivity().
 */
package com.brirozo.tv1;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import it.gmariotti.changelibs.library.view.ChangeLogRecyclerView;

public class DialogStandardFragment extends DialogFragment {
	
	@Override
    public void onCancel (DialogInterface dialog) {
        super.onCancel(dialog);
        getActivity().finish();
    }
	
	
	
	class FinishOnClickListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
			getActivity().finish();
		}
	}

	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The inflated layout's root is cast to ChangeLogRecyclerView, so that layout's root
		// element must be that view type, or a ClassCastException follows.
		ChangeLogRecyclerView chgList = (ChangeLogRecyclerView)((LayoutInflater)this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.demo_changelog_fragment_dialogstandard, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.demo_changelog_title_standarddialog);
		builder.setView(chgList).setPositiveButton(R.string.about_ok, new FinishOnClickListener());
		return builder.create();
	}
}
