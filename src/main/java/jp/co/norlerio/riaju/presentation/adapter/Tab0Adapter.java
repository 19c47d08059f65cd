/*
 * Binds a sticky-header list in which each UserStates row shows a thumbnail and a name chosen by
 * the row's mode: a character from the characters map, the user's own entry from preferences, or a
 * promotional or ad entry. Headers come from getHeaderId and getHeaderView, with the first
 * position forming one group and every later position another, each with its own title. The
 * characters map is copied at construction, so later changes to the caller's map are not seen
 * here.
 */
package jp.co.norlerio.riaju.presentation.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.databinding.FragmentTab0HeaderBinding;
import jp.co.norlerio.riaju.databinding.FragmentTab0RowBinding;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class Tab0Adapter extends ArrayAdapter<UserStates> implements StickyListHeadersAdapter {
    private Map<Integer, Characters> characters = new HashMap<>();
    private LayoutInflater inflater;
    private List<UserStates> userStates;
    private Context context;
    /**
     * Used both as the decode target for bundled images and as the Glide override size, so
     * thumbnails are loaded close to row size.
     */
    private int rowHeight;

    public Tab0Adapter(Context context, List<UserStates> objects, Map<Integer, Characters> characters) {
        super(context, R.layout.fragment_tab0_row, objects);
        this.context = context;
        this.userStates = objects;
        this.characters.putAll(characters);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowHeight = context.getResources().getDimensionPixelSize(R.dimen.phonebook_row_height);
    }

    @Override
    public int getCount() {
        return userStates.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FragmentTab0RowBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab0_row, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (FragmentTab0RowBinding) convertView.getTag();
        }

        UserStates userState = getItem(position);
        String characterName = "";
        // Cancels any Glide load still aimed at this recycled view, so a late ad image cannot
        // replace the thumbnail set below.
        Glide.clear(binding.phonebookThumb);

        // A mode other than 0, 1 or 2 sets no thumbnail here and leaves the name empty.
        switch (userState.mode) {
            case 0:
                characterName = userState.getCharacterName();
                binding.phonebookThumb.setImageBitmap(
                        ResourceUtil.decodeSampledResource(ResourceUtil.getDrawableResId(characters.get(userState.getCharacterId()).imgIcon), rowHeight, rowHeight));
                break;
            case 1:
                characterName = PrefUtil.getString("d");
                binding.phonebookThumb.setImageBitmap(
                        ResourceUtil.decodeSampledResource(ResourceUtil.getUserIconRes(), rowHeight, rowHeight));
                break;
            case 2:
                // Promo rows use a bundled image; other ad rows load imageUrl through Glide,
                // showing the default ad image while loading and on failure.
                if (userState.isPromo) {
                    characterName = userState.subText;
                    binding.phonebookThumb.setImageBitmap(
                            ResourceUtil.decodeSampledResource(R.drawable.ad_default_phonebook, rowHeight, rowHeight));
                } else {
                    // An ad whose subText is empty or null shows its text instead; otherwise
                    // subText wins.
                    characterName = TextUtils.isEmpty(userState.subText) ? userState.text : userState.subText;
                    Glide.with(context).load(userState.imageUrl).asBitmap()
                            .placeholder(R.drawable.ad_default_phonebook).error(R.drawable.ad_default_phonebook)
                            .format(DecodeFormat.PREFER_RGB_565).override(rowHeight, rowHeight).centerCrop().into(binding.phonebookThumb);
                }
                break;
        }

        // Set on every bind because a recycled view may last have shown an ad row.
        binding.adPromo.setVisibility(userState.mode == 2 ? View.VISIBLE : View.GONE);
        binding.characterName.setText(characterName);

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        FragmentTab0HeaderBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab0_header, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (FragmentTab0HeaderBinding) convertView.getTag();
        }

        //タイトル（プロフィール、友達）
        String headerText;
        if (position == 0) {
            headerText = "プロフィール";
        } else {
            headerText = "友達";
        }
        binding.headerText.setText(headerText);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }
}
