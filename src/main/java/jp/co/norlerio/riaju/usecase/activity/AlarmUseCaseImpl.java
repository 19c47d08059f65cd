/*
 * Alarm-screen use case that holds no state of its own and forwards each call unchanged to the
 * AlarmRepository passed to its constructor. Several method names differ from the repository calls
 * they map to: hasVoice calls isAlarmFileCached, prepareAlarm calls playAlarm, play calls
 * startRinging, answer calls startVoiceCall, and release calls stopAll. Any required call order,
 * for example preparing before playing, is enforced by the repository, not here.
 */
package jp.co.norlerio.riaju.usecase.activity;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.domain.repository.activity.AlarmRepository;
import jp.co.norlerio.riaju.infra.file.MediaPlayerUtil;

/***
 * Description : アラーム設定 UseCase クラス
 */
public class AlarmUseCaseImpl implements AlarmUseCase {
	private final AlarmRepository alarmRepository;

	/** constructor */
	public AlarmUseCaseImpl(AlarmRepository aRepo) {
		alarmRepository = aRepo;
	}

	@Override
	public UserAlarms getUserAlarm(final int id) {
		return alarmRepository.getUserAlarm(id);
	}

	@Override
	public Characters getCharacter(int charaId) {
		return alarmRepository.getCharacter(charaId);
	}

	@Override
	public boolean hasVoice(final int id, final int charaId) {
		return alarmRepository.isAlarmFileCached(id, charaId);
	}

	/**
	 * Passes the alarm id, ringtone number and Rington choice straight through to the repository's
	 * playAlarm.
	 */
	@Override
	public void prepareAlarm(int id, int ringtone, MediaPlayerUtil.Rington
		rington) {
		alarmRepository.playAlarm(id, ringtone, rington);
	}

	@Override
	public void play() {
		alarmRepository.startRinging();
	}

	@Override
	public void answer() {
		alarmRepository.startVoiceCall();
	}

	@Override
	public void togglePause() {
		alarmRepository.togglePause();
	}

	@Override
	public void toggleSource() {
		alarmRepository.toggleSource();
	}

	@Override
	public void increaseVolume() {
		alarmRepository.increaseVolume();
	}

	@Override
	public void decreaseVolume() {
		alarmRepository.decreaseVolume();
	}

	/**
	 * Maps to stopAll on the repository.
	 */
	@Override
	public void release() {
		alarmRepository.stopAll();
	}

	@Override
	public void setAlarmEnabled(final int alarmId, final boolean flag) {
		alarmRepository.setAlarmEnabled(alarmId, flag);
	}
}
