/*
 * Renders a chat history as three kinds of row: group-join notices built through data binding,
 * user messages, and character messages whose character is looked up through the presenter. The
 * last entry is bound with an isLast flag. Any exception thrown while binding is logged, and
 * convertView is returned as it stands at that point.
 */
package jp.co.norlerio.riaju.presentation.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import java.util.List;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.databinding.ActivityTalkGroupInRowBinding;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.presentation.presenter.activity.TalkPresenter;
import jp.co.norlerio.riaju.presentation.widget.TalkCharaRowLayout;
import jp.co.norlerio.riaju.presentation.widget.TalkUserRowLayout;

public class TalkAdapter extends ArrayAdapter<ChatHistory> {

  private LayoutInflater inflater;
  /**
   * Static, so the value is shared by every instance.
   */
  public static boolean hasUnread;
  public static boolean showTimestamps = false;
  private TalkPresenter presenter;
  private List<ChatHistory> chatHistory;
  private boolean showCharaName;

  public TalkAdapter(TalkPresenter presenter, List<ChatHistory> chatHistory, boolean showCharaName) {
    super(MyApplication.getAppContext(), 0, chatHistory);
    this.presenter = presenter;
    this.chatHistory = chatHistory;
    this.showCharaName = showCharaName;
    this.inflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    return chatHistory.size();
  }

  @Override
  public int getViewTypeCount() {
    // Matches the three values returned by getItemViewType.
    return 3;
  }

  @Override
  public int getItemViewType(int position) {
    ChatHistory ch = getItem(position);
    // is_group_in takes priority over is_user, giving 0 for a join notice, 1 for a user message
    // and 2 for a character message.
    return ch.is_group_in ? 0 : ch.is_user ? 1 : 2;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    try {
      ChatHistory ch = getItem(position);

      boolean isLast = false;
      // With 5 entries, only position 4 gets isLast true.
      if (chatHistory.size() == position + 1) {
        isLast = true;
      }
      if (ch.is_group_in) {
        // Group-join rows are inflated fresh each time and never reuse convertView.
        ActivityTalkGroupInRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_talk_group_in_row, parent, false);
        binding.text.setText(ChatHistoryUtil.replaceNameTag(ch.word));
        binding.time.setText(DateTimeUtil.formatSeconds(ch.date, DateTimeUtil.TimeFormat.HHMM));
        convertView = binding.getRoot();
      } else if (ch.is_user) {
        // Reuses the recycled view only when it is already a user row; otherwise it inflates a new
        // one.
        TalkUserRowLayout view = convertView != null && convertView instanceof TalkUserRowLayout ?
                (TalkUserRowLayout) convertView : (TalkUserRowLayout) inflater.inflate(R.layout.activity_talk_user_row, parent, false);
        view.bind(ch, isLast);
        convertView = view;
      } else {
        TalkCharaRowLayout view = convertView != null && convertView instanceof LinearLayout ?
                (TalkCharaRowLayout) convertView : (TalkCharaRowLayout) inflater.inflate(R.layout.activity_talk_chara_row, parent, false);
        // The character is fetched from the presenter by the entry's character_id for every bind.
        view.bind(ch, presenter.getCharacter(ch.character_id), isLast, showCharaName);
        convertView = view;
      }
    } catch (Exception e) {
      BugReporter.logThrowable(e);
    }

    return convertView;
  }
}
