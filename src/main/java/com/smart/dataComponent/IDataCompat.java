/*
 * Declares one contract for exchanging data with a device: request methods take a SmartManager to
 * send commands, while each Replay method receives a SmartAction with the same manager and a
 * DataComponent, so one implementation handles both outgoing requests and incoming responses.
 */
package com.smart.dataComponent;

import com.smart.smartble.SmartManager;
import com.smart.smartble.event.SmartAction;

public interface IDataCompat {



    boolean isAuthorInterVal();


    void setSportTarget(SmartManager connectManager, int target);

    void openDailySport(SmartManager connectManager, int isOpen);

    /**
     * The DataStyle argument selects which kind of content is requested.
     */
    void requestContent(SmartManager connectManager, DataComponent dataComponent, DataStyle style);

    void requestTarget(SmartManager connectManager, DataComponent dataComponent);

    void dataReplay(SmartManager connectManager, DataComponent dataComponent, SmartAction smartAction);

    void contentReplay(SmartManager connectManager, DataComponent dataComponent, SmartAction smartAction);

    void contentMessageReplay(SmartManager connectManager, DataComponent dataComponent, SmartAction smartAction);

    void deleteByUtcReplay(SmartManager connectManager, DataComponent dataComponent, SmartAction smartAction);

    void uvReplay(SmartManager connectManager, DataComponent dataComponent, SmartAction smartAction);

    void sumStepReplay(SmartManager connectManager, DataComponent dataComponent, SmartAction smartAction);

    void bleIntervalReplay(SmartManager connectManager, DataComponent dataComponent, SmartAction smartAction);

}
