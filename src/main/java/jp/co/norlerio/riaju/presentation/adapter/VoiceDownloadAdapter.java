/*
 * Lists UserStates entries, each shown as a character name with an icon thumbnail. The icon is
 * found through the charactersById map by the entry's character id and decoded at the row height.
 * Each row's binding is cached on its root view so recycled rows skip the lookups.
 */
package jp.co.norlerio.riaju.presentation.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;
import java.util.Map;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.databinding.FragmentSetVoiceRowBinding;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;

public class VoiceDownloadAdapter extends ArrayAdapter<UserStates> {

  private List<UserStates> userStates;
  private LayoutInflater inflater;
  private Map<Integer, Characters> charactersById;
  /**
   * Pixel height of a phonebook row, used as both the width and the height for the sampled decode.
   */
  private int rowHeight;

  public VoiceDownloadAdapter(Context context, List<UserStates> userStates, Map<Integer, Characters> charas) {
    super(context, R.layout.fragment_voice_download_row, userStates);
    this.userStates = userStates;
    this.charactersById = charas;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.rowHeight = context.getResources().getDimensionPixelSize(R.dimen.phonebook_row_height);
  }

  @Override
  public int getCount() {
    return userStates.size();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    FragmentSetVoiceRowBinding binding;
    if (convertView == null) {
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_voice_row, parent, false);
      convertView = binding.getRoot();
      // Saving the binding as a tag lets recycled views skip the inflate and lookup work.
      convertView.setTag(binding);
    } else {
      binding = (FragmentSetVoiceRowBinding) convertView.getTag();
    }

    UserStates data = getItem(position);
    // Map lookup by character id, then the icon name, then the drawable id, then a bitmap decoded
    // near rowHeight square. Each character id must have an entry in the map, or get returns null
    // and the imgIcon access fails.
    binding.phonebookThumb.setImageBitmap(ResourceUtil.decodeSampledResource(ResourceUtil.getDrawableResId(charactersById.get(data.getCharacterId()).imgIcon), rowHeight, rowHeight));
    binding.characterName.setText(data.getCharacterName());
    return convertView;
  }
}
