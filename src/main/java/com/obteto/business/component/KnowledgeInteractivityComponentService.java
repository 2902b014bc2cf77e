package com.obteto.business.component;

import me.yokeyword.fragmentation.SupportFragment;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.interactivity.knowledge.KnowledgeInteractivityComponent")
@Layer("Interactivity")
public interface KnowledgeInteractivityComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    /**
     * The Knowledge module is not in this tree: nothing implements this service.
     */
    void startKnowledgeFragment(SupportFragment fragment);
}
