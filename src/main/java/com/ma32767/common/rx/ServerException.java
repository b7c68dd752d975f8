package com.ma32767.common.rx;

/**
 * A reply whose code is not the success code. message is the server's message (a string resource
 * name, see MyMsgUtil), image an optional picture for the error toast.
 */
public class ServerException extends RuntimeException {
    private final String code;
    private final String image;

    public ServerException(String code, String message, String image) {
        super(message);
        this.code = code;
        this.image = image;
    }

    public String getCode() {
        return code;
    }

    public String getImage() {
        return image;
    }
}
