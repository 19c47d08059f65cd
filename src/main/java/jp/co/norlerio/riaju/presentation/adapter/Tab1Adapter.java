/*
 * Binds the talk list, where each UserStates row shows a thumbnail, a name, a line of text, a time
 * label and a marker. Mode 0 rows are built from a character's chat state, and mode 2 rows from
 * promo or ad data. getCount reads the list returned by presenter.getItems(). Clicks go through a
 * per-row BindingHolder that remembers the position last bound to its view and passes the matching
 * item to the presenter's onItemClick.
 */
package jp.co.norlerio.riaju.presentation.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;

import java.util.List;
import java.util.Map;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.databinding.FragmentTab1RowBinding;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab1Presenter;

public class Tab1Adapter extends ArrayAdapter<UserStates> {
    private LayoutInflater inflater;
    private List<UserStates> userStates;
    private Map<Integer, Characters> characters;
    private Tab1Presenter presenter;
    private Context context;
    private int rowHeight;

    public Tab1Adapter(Context context, Tab1Presenter presenter) {
        super(context, R.layout.fragment_tab1_row, presenter.getItems());
        this.context = context;
        this.presenter = presenter;
        userStates = presenter.getItems();
        characters = presenter.getCharacters();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowHeight = context.getResources().getDimensionPixelSize(R.dimen.phonebook_row_height);
    }

    @Override
    public int getCount() {
        return userStates.size();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        BindingHolder holder;
        if (convertView == null) {
            FragmentTab1RowBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab1_row, parent, false);
            holder = new BindingHolder(binding);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (BindingHolder) convertView.getTag();
        }

        UserStates userState = getItem(position);
        // Updated on every bind because the holder travels with its recycled view; onClick reads
        // it, so a click reports the item the view was last bound to.
        holder.position = position;
        holder.binding.root.setOnClickListener(holder);

        Glide.clear(holder.binding.talkThumb);
        // Restores the size captured at inflation before the branches run, since one mode 0 case
        // enlarges the text and a recycled row would otherwise keep that size.
        holder.binding.listWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultWordSize);

        switch (userState.mode) {
            case 0:
                holder.binding.talkThumb.setImageBitmap(
                        ResourceUtil.decodeSampledResource(ResourceUtil.getDrawableResId(characters.get(userState.getCharacterId()).imgIcon), rowHeight, rowHeight));
                holder.binding.characterName.setText(userState.getCharacterName());
                holder.binding.listWord.setText(ChatHistoryUtil.replaceNameTag(userState.getLastMessage()));

                // Three cases: an update on the same day shows a relative time, a bad end shows
                // the long-offset format, and anything else enlarges the word text and shows the
                // short-offset format.
                if (DateTimeUtil.isSameDay(userState.getUpdatedAt())) {
                    holder.binding.updateDate.setText(DateTimeUtil.formatRelativeTime(userState.getUpdatedAt()));
                } else if (userState.getIsBadEnd() == 1) {
                    holder.binding.updateDate.setText(DateTimeUtil.formatAfterLongOffset(userState.getUpdatedAt()));
                } else {
                    holder.binding.listWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.all_complete));
                    holder.binding.updateDate.setText(DateTimeUtil.formatAfterShortOffset(userState.getUpdatedAt()));
                }

                //新着情報・画像の表示設定
                boolean hasNewChapter = userState.getNewChapter() == 1;
                boolean hasNewTalk = userState.getNewTalk() == 1;

                // The chapter image wins when both flags are set; with only the talk flag the talk
                // image shows, and with neither the marker is hidden.
                holder.binding.newMarker.setImageResource(hasNewChapter ? R.drawable.list_new_chapter : R.drawable.list_new_talk);
                holder.binding.newMarker.setVisibility(hasNewChapter || hasNewTalk ? View.VISIBLE : View.GONE);

                break;

            // Mode 2 rows pick a thumbnail by character id; a non-promo row whose id is not 100,
            // 200 or 300 gets no new thumbnail here.
            case 2:
                if (userState.isPromo) {
                    if (userState.getCharacterId() == 400) {
                        holder.binding.talkThumb.setImageBitmap(
                                ResourceUtil.decodeSampledResource(ResourceUtil.getFamilyDrawableRes(userState.subText), rowHeight, rowHeight));
                    } else {
                        holder.binding.talkThumb.setImageBitmap(
                                ResourceUtil.decodeSampledResource(ResourceUtil.getAdDefaultDrawable(userState.getCharacterId()), rowHeight, rowHeight));
                    }

                } else {
                    switch (userState.getCharacterId()) {
                        case 100:
                            holder.binding.talkThumb.setImageBitmap(
                                    ResourceUtil.decodeSampledResource(ResourceUtil.getFamilyDrawableRes(userState.subText), rowHeight, rowHeight));
                            break;
                        case 200:
                        case 300:
                            // Ids 200 and 300 load imageUrl through Glide, with the default ad
                            // image while loading and on failure.
                            Glide.with(context).load(userState.imageUrl).asBitmap()
                                    .placeholder(R.drawable.ad_default_steady).error(R.drawable.ad_default_steady)
                                    .format(DecodeFormat.PREFER_RGB_565).override(rowHeight, rowHeight).centerCrop().into(holder.binding.talkThumb);
                            break;
                    }
                }
                holder.binding.characterName.setText(userState.subText);
                holder.binding.listWord.setText(userState.text);
                // The time label is built from the current time, not from a stored timestamp.
                holder.binding.updateDate.setText(DateTimeUtil.formatRelativeTime(DateTimeUtil.nowSeconds()));
                holder.binding.newMarker.setVisibility(View.VISIBLE);
                //マーカー表示
                holder.binding.newMarker.setImageResource(userState.getCharacterId() == 400 ? R.drawable.stamp_movie : R.drawable.list_ad);

                break;
        }
        return convertView;
    }

    /**
     * Stored both as the view's tag and as its click listener, so each row view keeps one holder
     * for as long as it is recycled.
     */
    class BindingHolder implements View.OnClickListener {
        public int position;
        public FragmentTab1RowBinding binding;
        private float defaultWordSize;

        BindingHolder(FragmentTab1RowBinding binding) {
            this.binding = binding;
            // Captured from the freshly inflated layout, so it is the layout's own size and never
            // a size set by a later bind.
            this.defaultWordSize = binding.listWord.getTextSize();
        }

        @Override
        public void onClick(View v) {
            UserStates userState = getItem(position);
            presenter.onItemClick(userState);
        }
    }
}
