/*
 * Opens the bundled master data into a fresh Orma database through TestSupport.openMasterData
 * before each test and closes it afterwards. The tests check table row counts, check that every
 * drawable and voice the rows name can be resolved, and check DAO lookups against fixed rows. The
 * last test shows the pref "af" switching which set of characters CharactersDao returns, while
 * mapAll stays unaffected.
 */
package jp.co.norlerio.riaju.infra.dao.orma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.domain.model.entity.orma.AlarmUrls;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.model.entity.orma.Replies;
import jp.co.norlerio.riaju.domain.model.entity.orma.Results;
import jp.co.norlerio.riaju.domain.model.entity.orma.Timelines;
import jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

/**
 * The bundled master data (asset riaju_orma_data2.db.zip) copied into a fresh Orma database, and
 * the DAO lookups the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OrmaMasterDataTest {
    private Context context;
    private OrmaDatabase orma;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        context = RuntimeEnvironment.getApplication();
        orma = TestSupport.openMasterData(context);
    }

    @After
    public void tearDown() {
        orma.close();
    }

    @Test
    public void masterDataFillsEveryOrmaTable() {
        // Exact counts pin the bundled data, so any change to the asset fails here first.
        assertEquals(18, orma.alarmUrlsSelector().count());
        assertEquals(6, new CharactersDao(orma).count());
        assertEquals(24, orma.episodesSelector().count());
        assertEquals(222, orma.repliesSelector().count());
        assertEquals(24, orma.resultsSelector().count());
        assertEquals(306, orma.scriptsSelector().count());
        assertEquals(66, orma.timelinesSelector().count());
        assertEquals(48, orma.voiceUrlsSelector().count());

        Characters shiori = new CharactersDao(orma).findOne(13);
        assertEquals("詩織", shiori.name);
        assertEquals(1, shiori.isWoman);
        assertEquals("c13_icon", shiori.imgIcon);
        assertEquals("c13_still_full", shiori.imgStillFull);
    }

    @Test
    public void everyImageAndVoiceTheDataNamesExists() {
        ScriptsDao scripts = new ScriptsDao(orma);
        VoiceUrlsDao voiceUrls = new VoiceUrlsDao(orma);
        TimelinesDao timelines = new TimelinesDao(orma);
        // For every character, all six image names must resolve to drawables, and its episodes'
        // script lines are scanned.
        for (Characters c : new CharactersDao(orma).mapAll().values()) {
            for (String image : new String[]{c.imgIcon, c.imgFull, c.imgBg, c.imgShare, c.imgStillIcon, c.imgStillFull}) {
                assertDrawable(image);
            }
            // Episodes 1 to 4 are read for every character; 24 episodes over 6 characters fits
            // this.
            for (int episode = 1; episode <= 4; episode++) {
                for (Map.Entry<Integer, String> line : scripts.mapTextByKey(c.id, episode).entrySet()) {
                    String word = line.getValue();
                    if (word.startsWith("[voice:")) {
                        // Stripping every non-digit leaves the voice row id, e.g. "[voice:103]"
                        // gives 103, and that row must belong to the same character.
                        assertEquals(c.id, voiceUrls.findOne(Integer.parseInt(word.replaceAll("[^0-9]", ""))).characterId);
                    } else if (word.startsWith("[share:")) {
                        // Dropping the brackets and splitting on ':' makes field 2 the image, e.g.
                        // "[share:Share to start the next episode!:sns_share_btn1]" gives
                        // sns_share_btn1.
                        assertDrawable(word.substring(1, word.length() - 1).split(":")[2]);
                    }
                    // Only lines that have a timeline row are looked up.
                    if (timelines.exists(c.id, episode, line.getKey())) {
                        Timelines timeline = timelines.findOne(c.id, episode, line.getKey());
                        if (timeline.position == 1) { // has_image
                            assertDrawable(timeline.title);
                        }
                    }
                }
            }
        }
    }

    private void assertDrawable(String name) {
        // getIdentifier returns 0 for an unknown name. The name is used as the failure message, so
        // the missing drawable is named in the report.
        assertTrue(name, context.getResources().getIdentifier(name, "drawable", context.getPackageName()) != 0);
    }

    @Test
    public void scriptsOfAnEpisodeByChatCount() {
        ScriptsDao scripts = new ScriptsDao(orma);
        Map<Integer, String> episode2 = scripts.mapTextByKey(1, 2);
        // The map is keyed by chat count; character 1's episode 2 has 16 lines.
        assertEquals(16, episode2.size());
        assertEquals("[reply]", episode2.get(2));
        assertEquals("[group_in:A friend joined the talk]", episode2.get(6));
        assertEquals("[voice:103]", episode2.get(11));
        assertEquals("[share:Share to start the next episode!:sns_share_btn1]", episode2.get(16));
        assertEquals("[end:All episodes complete! Thank you for playing!]", scripts.mapTextByKey(13, 4).get(15));
        assertEquals("Hello [name], episode 1 starts now.", scripts.findDefaultText(2));
        assertEquals("Hello [name], episode 3 starts now.", scripts.findText(14, 3));
        assertEquals("[result]", scripts.findTextAt(1, 1, 5));
        try {
            // Chat count 99 has no row in character 1's episode 1.
            scripts.findTextAt(1, 1, 99);
            throw new AssertionError("a missing script line must not read as a value");
        } catch (NoSuchElementException expected) {
            // value() of an empty result
        }
    }

    @Test
    public void repliesResultsEpisodesAndTimelinesOfAnEpisode() {
        List<Replies> replies = new RepliesDao(orma).findAll(1, 1, 2);
        // Character 1, episode 1, chat 2 has three choices, and replyCount 1 marks the first one,
        // the text reply() looks for in the story test.
        assertEquals(3, replies.size());
        assertEquals(Arrays.asList(1, 0, 0), Arrays.asList(replies.get(0).replyCount, replies.get(1).replyCount, replies.get(2).replyCount));
        assertEquals("Sure, I have time!", replies.get(0).text);
        // A chat with no replies gives an empty list rather than null.
        assertTrue(new RepliesDao(orma).findAll(1, 1, 3).isEmpty());

        ResultsDao resultsDao = new ResultsDao(orma);
        Results result = resultsDao.findOne(13, 2);
        assertEquals("GOOD END! See you soon.", result.goodEndWord);
        assertEquals("Episode 2: bad end", resultsDao.findLabel(13, 2));
        assertEquals("Episode 2: good end", resultsDao.findDescription(13, 2));

        EpisodesDao episodesDao = new EpisodesDao(orma);
        // A delta of 0.0 requires clearPercent to be exactly 0.5.
        assertEquals(0.5, episodesDao.findOne(1, 3).clearPercent, 0.0);
        // The stored title holds a literal backslash followed by n, not a line break.
        assertEquals("I finished episode 3 with 佑司!\\nPlay it too.", episodesDao.findTitle(1, 3));
        assertEquals(Integer.valueOf(2), episodesDao.findDurations(2).fourth);

        TimelinesDao timelinesDao = new TimelinesDao(orma);
        assertTrue(timelinesDao.exists(1, 1, 3));
        assertFalse(timelinesDao.exists(1, 1, 4));
        Timelines photo = timelinesDao.findOne(1, 1, 3);
        assertEquals(1, photo.position); // has_image
        assertEquals("c1_tl", photo.title); // image_name
    }

    @Test
    public void voiceAndAlarmUrlsOfACharacter() {
        VoiceUrlsDao voiceUrlsDao = new VoiceUrlsDao(orma);
        VoiceUrls voice = voiceUrlsDao.findOne(104);
        assertEquals("http://203.0.113.1/voice/c1_v4.ogg", voice.getOggFileName());
        // The voice number the callers pass (album row, migrated tel stage) is the tel stage.
        assertEquals(104, voiceUrlsDao.findByIds(1, 4).rowId);
        List<VoiceUrls> all = voiceUrlsDao.findAll(13);
        assertEquals(8, all.size());
        // Character 13 has 8 voices, and the first one returned is row 1301.
        assertEquals(1301, all.get(0).rowId);

        AlarmUrlsDao alarmUrlsDao = new AlarmUrlsDao(orma);
        // The alarm number 1..3 the callers pass picks the row.
        AlarmUrls alarm = alarmUrlsDao.findOne(2, 3);
        assertEquals("http://203.0.113.1/alarm/c2_a3.ogg", alarm.getOggFileName());
        Map<Integer, List<AlarmUrls>> byCharacter = alarmUrlsDao.groupById();
        // groupById gives one entry for each of the 6 characters; character 14 has three alarms,
        // the first with userId 1.
        assertEquals(6, byCharacter.size());
        assertEquals(3, byCharacter.get(14).size());
        assertEquals(1, byCharacter.get(14).get(0).userId);
    }

    @Test
    public void appearanceScheduleFollowsTheChosenSide() {
        CharactersDao charactersDao = new CharactersDao(orma);
        // The other characters of the chosen side, by start interval; the first one is not scheduled.
        List<Pair<Integer, Integer>> men = charactersDao.findAppearSchedules();
        // With "af" unset: characters 2 and 31, with intervals 60 and 120.
        assertEquals(2, men.size());
        assertEquals(Integer.valueOf(2), men.get(0).first);
        assertEquals(Integer.valueOf(60), men.get(0).second);
        assertEquals(Integer.valueOf(31), men.get(1).first);
        assertEquals(Integer.valueOf(120), men.get(1).second);
        // mapByFlag returns 3 characters for this side.
        assertEquals(3, charactersDao.mapByFlag().size());

        // Setting "af" switches to the other side: characters 14 and 32 are scheduled, and 13 is
        // among those mapByFlag returns.
        PrefUtil.putBoolean("af", true);
        List<Pair<Integer, Integer>> women = charactersDao.findAppearSchedules();
        assertEquals(2, women.size());
        assertEquals(Integer.valueOf(14), women.get(0).first);
        assertEquals(Integer.valueOf(32), women.get(1).first);
        assertTrue(charactersDao.mapByFlag().containsKey(13));
        assertEquals(6, charactersDao.mapAll().size());
    }
}
