// Stand-in for ExoPlayer's TransferListener (shrunk name c.f.b.b.m1.c0).
package c.f.b.b.m1;

public interface c0 {
}
