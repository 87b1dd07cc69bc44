/*
 * Takes one of two roles, fixed by the constructor used, with both fields stored as Object and
 * cast on each call. As an observer, it stores the upstream handle in a HandleReference and passes
 * completion and errors on to the target. As a section consumer, it parses transport-stream PAT
 * sections and registers a PMT reader on the extractor for each new program PID.
 */
package app.rx2;

import android.util.SparseArray;

import util.BitReader;
import util.ByteReader;
import util.TimestampAligner;

import observers.HandleReference;

import ts.SectionConsumer;
import ts.SectionAssembler;
import ts.PmtSectionReader;
import ts.TransportStreamExtractor;
import ts.TrackIdSource;

import extractor.OutputSink;

import reactive.CompletionObserver;

import disposables.Releasable;

import handles.ReleaseHelper;

public final class PatSectionReader implements CompletionObserver, SectionConsumer {
    public final Object buffer;
    public final Object target;

    /**
     * Observer role; a call to consume on this instance would fail at its casts.
     */
    public PatSectionReader(HandleReference buffer, CompletionObserver target) {
        this.buffer = buffer;
        this.target = target;
    }

    @Override
    public void onComplete() {
        ((CompletionObserver) target).onComplete();
    }

    @Override
    public void onSubscribe(Releasable disposable) {
        ReleaseHelper.set((HandleReference) buffer, disposable);
    }

    @Override
    public void init(TimestampAligner header, OutputSink source, TrackIdSource sink) {}

    @Override
    public void consume(ByteReader sectionData) {
        TransportStreamExtractor extractor = (TransportStreamExtractor) target;
        SparseArray readers = extractor.readers;
        BitReader patScratch = (BitReader) buffer;
        // Only sections with table id 0 and the section syntax flag set are read.
        if (sectionData.readUnsignedByte() == 0 && (sectionData.readUnsignedByte() & 128) != 0) {
            // Skips the rest of the 8-byte PAT header, leaving only 4-byte program entries.
            sectionData.skipBytes(6);
            // Integer division drops any partial entry; for example, 10 bytes left gives 2
            // entries.
            int programCount = sectionData.bytesLeft() / 4;
            for (int i = 0; i < programCount; i++) {
                sectionData.readBytes(patScratch.data, 0, 4);
                // The scratch reader is reused for every entry, so its position is reset each
                // time.
                patScratch.setPosition(0);
                int programNumber = patScratch.readBits(16);
                patScratch.skipBits(3);
                // Program number 0 holds the network PID, which gets no PMT reader.
                if (programNumber == 0) {
                    patScratch.skipBits(13);
                } else {
                    int pid = patScratch.readBits(13);
                    // A PID that is already registered keeps its reader, so a repeated PAT neither
                    // duplicates it nor raises the count again.
                    if (readers.get(pid) == null) {
                        SectionAssembler reader = new SectionAssembler(new PmtSectionReader(extractor, pid));
                        readers.put(pid, reader);
                        extractor.pendingPmtCount++;
                    }
                }
            }
            // PID 0 is the PAT's own PID; its entry is removed once a valid section has been
            // parsed.
            readers.remove(0);
        }
    }

    @Override
    public void onError(Throwable error) {
        ((CompletionObserver) target).onError(error);
    }

    /**
     * Section role: the buffer is sized to hold exactly one program entry.
     */
    public PatSectionReader(TransportStreamExtractor extractor) {
        this.target = extractor;
        this.buffer = new BitReader(4, new byte[4]);
    }
}
