package com.obteto.core.component.model.step;

import com.obteto.core.component.layer.BaseModelLayer;

/**
 * Base of the step model component: a model layer that serves StepModelComponentService.
 */
public abstract class BaseStepModelComponent extends BaseModelLayer implements StepModelComponentService {
}
