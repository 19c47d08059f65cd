/*
 * Binds the timeline list, where each UserTimelines entry is either an ad row, marked by a fixed
 * id, or a character post with icon, name, message, date and an optional image. Every row view
 * carries an ad view that gets an ad request once, when the view is inflated. After that, getView
 * only switches which of the ad and card views are visible. The bindings list keeps every inflated
 * row so that resume, pause and destroy pass the host's lifecycle calls to all of those ad views.
 */
package jp.co.norlerio.riaju.presentation.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.common.ad.AdmobUtil;
import jp.co.norlerio.riaju.databinding.FragmentTab2RowBinding;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserTimelines;

public class Tab2Adapter extends ArrayAdapter<UserTimelines> {
    /**
     * Shared field, reassigned on every getView call. After a bind it holds the binding of the row
     * bound last.
     */
    private FragmentTab2RowBinding binding;
    /**
     * Grows by one for each inflated view and is never trimmed, so it holds every row view the
     * list has created.
     */
    private final List<FragmentTab2RowBinding> bindings = new ArrayList<>();
    private LayoutInflater inflater;
    private List<UserTimelines> userTimelines;
    private Map<Integer, Characters> characters;
    private int rowHeight;

    public Tab2Adapter(Context context, List<UserTimelines> objects, Map<Integer, Characters> characters) {
        super(context, R.layout.fragment_tab2_row, objects);
        this.userTimelines = objects;
        this.characters = characters;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowHeight = context.getResources().getDimensionPixelSize(R.dimen.phonebook_row_height);
    }

    @Override
    public int getCount() {
        return userTimelines.size();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab2_row, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
            bindings.add(binding);

            // Only newly inflated views request an ad; a recycled view keeps the ad it already
            // loaded.
            binding.adImage.loadAd(AdmobUtil.createAdRequest());
        } else {
            binding = (FragmentTab2RowBinding) convertView.getTag();
        }

        final UserTimelines userTimeline = getItem(position);

        // Any exception or OutOfMemoryError from a lookup or decode is printed and reported, and
        // the view is returned with whatever was bound before the failure, so one bad row does not
        // stop the list.
        try {
            // -11111 marks an ad row
            if (userTimeline.getId() == -11111) {
                binding.timelineThumb.setImageBitmap(
                        ResourceUtil.decodeSampledResource(ResourceUtil.getFamilyDrawableRes(userTimeline.characterName), rowHeight, rowHeight));
                binding.charaName.setText(userTimeline.characterName);
                binding.cardMessage.setText(userTimeline.title);
                binding.date.setText("");

                binding.adImage.setVisibility(View.VISIBLE);
                binding.cardImage.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because a recycled view may last have shown
                // the other kind of row.
                binding.adImage.setVisibility(View.GONE);
                binding.timelineThumb.setImageBitmap(
                        ResourceUtil.decodeSampledResource(ResourceUtil.getDrawableResId(characters.get(userTimeline.getCharacterId()).imgIcon), rowHeight, rowHeight));
                binding.charaName.setText(userTimeline.characterName);
                binding.cardMessage.setText(userTimeline.getWord());
                binding.date.setText(DateTimeUtil.formatSeconds(userTimeline.getCreatedAt(), DateTimeUtil.TimeFormat.YYYYMMDDHHMM_SLASH));

                // A hasImage of 0 hides the card image; any other value decodes imageName as a
                // bundled drawable in RGB 565.
                if (userTimeline.getHasImage() == 0) {
                    binding.cardImage.setVisibility(View.GONE);
                } else {
                    binding.cardImage.setVisibility(View.VISIBLE);
                    binding.cardImage.setImageBitmap(
                            ResourceUtil.decodeResourceRgb565(ResourceUtil.getDrawableResId(userTimeline.getImageName())));
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            BugReporter.logThrowable(e);
        }
        return convertView;
    }

    /**
     * Does nothing until a row has been bound, and affects the ad views of every inflated row.
     */
    public void resume() {
        for (FragmentTab2RowBinding b : bindings) {
            if (b.adImage != null) {
                b.adImage.resume();
            }
        }
    }

    /**
     * Like resume, it walks the ad view of every stored row, skipping null ones.
     */
    public void pause() {
        for (FragmentTab2RowBinding b : bindings) {
            if (b.adImage != null) {
                b.adImage.pause();
            }
        }
    }

    /**
     * Destroys the ad view of every stored row, skipping null ones.
     */
    public void destroy() {
        for (FragmentTab2RowBinding b : bindings) {
            if (b.adImage != null) {
                b.adImage.destroy();
            }
        }
    }
}
