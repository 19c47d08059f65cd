package jp.co.norlerio.riaju.presentation.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.databinding.ActivityUserInitBinding;
import jp.co.norlerio.riaju.presentation.presenter.activity.UserInitPresenter;
import jp.co.norlerio.riaju.presentation.widget.ImeLinearLayout;

/**
 * First-run registration: the user's name and gender, then start. UserInitPresenter reads the
 * binding's fields and moves on to the tabs.
 */
public class UserInitActivity extends AppCompatActivity {

    public ActivityUserInitBinding binding;
    private UserInitPresenter presenter;

    public static Intent createIntent() {
        return new Intent(MyApplication.getAppContext(), UserInitActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_init);
        presenter = new UserInitPresenter(this);

        // One of the two genders is always selected; female first.
        binding.female.setSelected(true);
        binding.female.setOnClickListener(v -> selectMale(false));
        binding.male.setOnClickListener(v -> selectMale(true));
        binding.clearBtn.setOnClickListener(v -> binding.userName.setText(""));
        binding.startGame.setOnClickListener(v -> {
            presenter.hideKeyboard(binding.userName.getWindowToken());
            presenter.submitName();
        });

        // The keyboard shortens the screen: the name field and the start image scroll into view, and back when it hides.
        ((ImeLinearLayout) binding.getRoot()).setKeyboardListener(new ImeLinearLayout.IKeyboardListener() {
            @Override
            public void onKeyboardShown() {
                binding.scrollView.smoothScrollTo(0, binding.rootUserName.getTop());
            }

            @Override
            public void onKeyboardHidden() {
                binding.scrollView.smoothScrollTo(0, 0);
            }

            @Override
            public void onKeyboardShownAgain() {
                onKeyboardShown();
            }

            @Override
            public void onKeyboardHiddenAgain() {
                onKeyboardHidden();
            }
        });

        // Already registered: the presenter goes straight on to the tabs.
        presenter.onCreate();
    }

    private void selectMale(boolean male) {
        binding.male.setSelected(male);
        binding.female.setSelected(!male);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
