/*
 * Counts active user states, creates the first character, and schedules or lists character
 * appearances for a new user.
 */
package jp.co.norlerio.riaju.domain.repository.activity;

import android.util.Pair;

import java.util.List;

public interface UserSettingRepository {

    int countActiveUserStates();

    void initFirstCharacter();

    void scheduleCharacterAppearances();

    // キャラIDと出現までの秒数のペア
    List<Pair<Integer, Integer>> getCharacterAppearances();
}
