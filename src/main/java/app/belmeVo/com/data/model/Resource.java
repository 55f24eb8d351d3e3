package app.belmeVo.com.data.model;

/** A network answer: success with its data, or error with a message. */
public class Resource<T> {
    public final T data;
    public final String message;

    private Resource(T data, String message) {
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(data, null);
    }

    public static <T> Resource<T> error(String message) {
        return new Resource<>(null, message);
    }
}
