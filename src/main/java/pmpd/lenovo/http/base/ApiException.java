package pmpd.lenovo.http.base;

/**
 * 异常
 */

public class ApiException extends RuntimeException {
}
