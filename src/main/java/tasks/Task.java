package tasks;

/** An asynchronous operation whose end the listeners hear of. */
public interface Task {
}
