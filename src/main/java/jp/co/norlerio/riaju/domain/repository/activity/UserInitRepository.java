/*
 * Setup of a new user: creates the first character, schedules and lists character appearances, and
 * counts user states.
 */
package jp.co.norlerio.riaju.domain.repository.activity;

import android.util.Pair;

import java.util.List;

public interface UserInitRepository {

    void initFirstCharacter();

    void scheduleCharacterAppearances();

    // キャラIDと出現までの秒数のペア
    List<Pair<Integer, Integer>> getCharacterAppearances();

    int countUserStates();
}
