// The start of a part: boots the mods on the class path and prints the loader's report.
package standin.loader;

public final class Main {
    public static void main(String[] args) {
        System.out.print(Loader.boot());
    }
}
