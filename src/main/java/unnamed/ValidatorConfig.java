package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Response validation settings: the validators, the exception handlers, and whether a
 * non-success status is an error.
 */
public final class ValidatorConfig {
    public boolean expectSuccess = true;
    public final List responseValidators = new ArrayList();
    public final List exceptionHandlers = new ArrayList();
}
