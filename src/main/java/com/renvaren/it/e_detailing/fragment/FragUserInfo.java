/*
 * Fills the user info screen from a bitmap held by IDContainer and the user record that
 * UserManager returns, and sets the action bar title.
 */
package com.renvaren.it.e_detailing.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.activity.HomeActivity;
import com.renvaren.it.e_detailing.model.dataModel.userModel.ModelUser;
import com.renvaren.it.e_detailing.utills.IDContainer;
import com.renvaren.it.e_detailing.utills.UserManager;

/* The stored user's details */
public class FragUserInfo extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title line casts the host to HomeActivity, so this fragment only works inside it;
        // any other host throws ClassCastException.
        View view = inflater.inflate(R.layout.fragment_frag_user_info, container, false);
        ((HomeActivity) getActivity()).getSupportActionBar().setTitle("User Info");

        // With no bitmap, the image view keeps whatever the layout gives it.
        Bitmap bitmap = IDContainer.getBitmap();
        if (bitmap != null) {
            ((ImageView) view.findViewById(R.id.userImage)).setImageBitmap(bitmap);
        }
        // With no stored user, all four text views keep their layout text.
        ModelUser user = UserManager.getUser(getActivity());
        if (user != null) {
            ((TextView) view.findViewById(R.id.userName)).setText(user.getEmpName());
            ((TextView) view.findViewById(R.id.userId)).setText(user.getUserid());
            ((TextView) view.findViewById(R.id.userDesignation)).setText(user.getDesignation());
            ((TextView) view.findViewById(R.id.userGroup)).setText(user.getMpGroup());
        }
        return view;
    }
}
