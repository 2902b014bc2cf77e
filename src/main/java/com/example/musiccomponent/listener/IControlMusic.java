/*
 * Callbacks for the band's music keys, one for each command MusicComponent dispatches.
 */
package com.example.musiccomponent.listener;

/**
 * Music keys of the band.
 */
public interface IControlMusic {
    void pauseMusic();

    void continueMusic();

    void upVolume();

    void downVolume();

    void nextMusic();

    void previousMusic();

    void changeMusicStatus();
}
